package com.garreno.nhmwb.ebms.data.ui.util;

/**
 * Told by DataUploader, on the main thread, how one file upload ended.
 */
public interface UploadActionTaker {
    /**
     * The server accepted the file; filePath is the path given to DataUploader.initValue.
     */
    public void uploadCompleted(String filePath);

    /**
     * The upload failed or the server did not accept the file.
     */
    public void uploadInterrupted();
}
