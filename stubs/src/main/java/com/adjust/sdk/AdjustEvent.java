// Stand-in for Adjust's AdjustEvent: an event token with an optional revenue, kept as given.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "AdjustEvent(" + eventToken + (revenue != null ? ", " + revenue + " " + currency : "") + ")";
    }
}
