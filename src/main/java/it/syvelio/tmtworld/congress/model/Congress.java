/*
 * Holds one congress as ORMLite maps it to the congress table, with every field a column read and
 * written through its getter and setter. Dates stay as text, coordinates as nullable Doubles and
 * links as the site gives them, so any formatting happens where the screens show them.
 */
package it.syvelio.tmtworld.congress.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A congress read from the website, keyed by the website's own id. Column names are the field
 * names, as CongressRepository orders by "dateFrom" and version 2 added "imageUrl".
 */
@DatabaseTable(tableName = "congress")
public class Congress {

    /**
     * Not generated, so the caller sets it to the site's id before saving, and two congresses with
     * the same id share one key.
     */
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String title;
    /**
     * The tests store yyyy-MM-dd text, which sorts by date when ordered as a string: 2027-06-03
     * comes after 2027-05-12.
     */
    @DatabaseField
    private String dateFrom;
    /**
     * Null for a one-day congress, as in the tests, where a null end date shows a single day.
     */
    @DatabaseField
    private String dateTo;
    @DatabaseField
    private String city;
    @DatabaseField
    private String locationName;
    @DatabaseField
    private String address;
    /**
     * Boxed, so a missing coordinate stays null rather than 0; the tests expect the map button to
     * need both coordinates.
     */
    @DatabaseField
    private Double latitude;
    @DatabaseField
    private Double longitude;
    /**
     * Optional; the tests expect a row with no notice to hide its alert icon.
     */
    @DatabaseField
    private String notice;
    @DatabaseField
    private String registrationUrl;
    /**
     * Kept as the site's relative path, which the tests expect the details screen to join to the
     * site's base before opening it.
     */
    @DatabaseField
    private String programUrl;
    @DatabaseField
    private String slideUrl;
    @DatabaseField
    private String imageUrl;
    /**
     * Primitive, so it is false unless set.
     */
    @DatabaseField
    private boolean ecm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public String getSlideUrl() {
        return slideUrl;
    }

    public void setSlideUrl(String slideUrl) {
        this.slideUrl = slideUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isEcm() {
        return ecm;
    }

    public void setEcm(boolean ecm) {
        this.ecm = ecm;
    }
}
