// Stand-in for Adjust's AdjustEvent: an event token with an optional revenue, kept as given.
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public String getEventToken() {
        return eventToken;
    }

    /** null when no revenue was set. */
    public Double getRevenue() {
        return revenue;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "AdjustEvent(" + eventToken + (revenue != null ? ", " + revenue + " " + currency : "") + ")";
    }
}
