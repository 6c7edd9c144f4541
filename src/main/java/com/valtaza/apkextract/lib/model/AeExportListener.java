package com.valtaza.apkextract.lib.model;

/**
 * Told on the main thread when an export record is added or removed.
 */
public interface AeExportListener {
    void onAddExportInfo(AeExportInfo exportInfo);

    void onDelExportInfo(AeExportInfo exportInfo);
}
