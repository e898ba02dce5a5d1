package adsdk;

/** Stand-in for the mobile-ads SDK's gmsg (JavaScript message) handler type. */
public interface GmsgHandler {
}
