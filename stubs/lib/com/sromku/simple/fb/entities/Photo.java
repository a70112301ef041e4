package com.sromku.simple.fb.entities;

import android.graphics.Bitmap;

/** Stands in for simple-fb's Photo: an image and its caption to publish. */
public class Photo {

    private final Bitmap image;
    private final String name;

    private Photo(Builder builder) {
        image = builder.image;
        name = builder.name;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private Bitmap image;
        private String name;

        public Builder setImage(Bitmap image) {
            this.image = image;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Photo build() {
            return new Photo(this);
        }
    }
}
