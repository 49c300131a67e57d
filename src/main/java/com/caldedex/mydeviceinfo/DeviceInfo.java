package com.caldedex.mydeviceinfo;

/**
 * One row of a tab's list: a title, an optional description and a value.
 */
public class DeviceInfo {

    private final String title;
    private final String description;
    private final String value;

    public DeviceInfo(String title, String description, String value) {
        this.title = title;
        this.description = description;
        this.value = value;
    }

    /**
     * Leaves the description null, which AdapterInfo takes as having no description and hides that
     * row's description view.
     */
    public DeviceInfo(String title, String value) {
        this(title, null, value);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }
}
