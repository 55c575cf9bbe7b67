package com.norvarel.open.webcache.model;

/**
 * One entry of a ReportBody's "offline" list; nothing in this code fills one yet.
 */
public class OfflineRecord {
}
