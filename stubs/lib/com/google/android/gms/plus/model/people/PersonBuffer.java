package com.google.android.gms.plus.model.people;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Google+ (Play services) PersonBuffer: one page of loaded people. */
public final class PersonBuffer implements Iterable<Person> {
    private final List<Person> people;

    public PersonBuffer(List<Person> people) {
        this.people = new ArrayList<>(people);
    }

    @Override
    public Iterator<Person> iterator() {
        return people.iterator();
    }
}
