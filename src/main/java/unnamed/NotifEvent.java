package unnamed;

/**
 * Chat badge event on the bus: show or hide the badge; the chat hub's tabs apply it to the
 * channel, district and city tabs named by the flags (the chat tab otherwise) unless it is meant
 * only for the badge outside the tabs.
 */
public class NotifEvent {
    private final boolean showBadge, ignoredByTabs, channel, district, city;

    public NotifEvent(boolean showBadge, boolean ignoredByTabs) {
        this(showBadge, ignoredByTabs, false, false, false);
    }

    public NotifEvent(boolean showBadge, boolean ignoredByTabs, boolean channel, boolean district, boolean city) {
        this.showBadge = showBadge;
        this.ignoredByTabs = ignoredByTabs;
        this.channel = channel;
        this.district = district;
        this.city = city;
    }

    public boolean isShowBadge() { return showBadge; }
    public boolean isIgnoredByTabs() { return ignoredByTabs; }
    public boolean isChannel() { return channel; }
    public boolean isDistrict() { return district; }
    public boolean isCity() { return city; }
}
