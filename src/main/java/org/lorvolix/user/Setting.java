package org.lorvolix.user;

/**
 * Entity of table "SETTING" (see SettingDao): one value per field name, the field being the key.
 */
public class Setting {
    private String field;
    private String value;

    public Setting() {
    }

    public Setting(String field, String value) {
        this.field = field;
        this.value = value;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
