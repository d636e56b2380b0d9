/*
 * Parses the file name at the end of a download URL into module, arch, version, SDK level and
 * revision, and keeps the URL and save path as given.
 */
package unnamed;

public final class DexDownloadItem {
    private String url;
    private String savePath;
    public String moduleName;
    public String fileName;
    public String version;
    public String arch;
    public int sdkLevel;
    public int revision;

    public DexDownloadItem(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
        try {
            String[] arrURL = this.url.split("/");
            int len = arrURL.length;
            // A URL without '/' leaves every parsed field null or zero.
            if (len <= 1) return;
            this.fileName = arrURL[len - 1];
            // The name is read as module_arch_version_sdk_revision.ext; for example,
            // mod_arm_1.2_21_7.dex gives arch arm, version 1.2, sdkLevel 21 and revision 7.
            arrURL = fileName.split("_");
            this.moduleName = arrURL[0];
            this.version = arrURL[2];
            this.arch = arrURL[1];
            this.sdkLevel = Integer.parseInt(arrURL[3]);
            arrURL = arrURL[4].split("\\.");
            this.revision = Integer.parseInt(arrURL[0]);
        } catch (Throwable tr) {
            // Any failure, such as too few parts or a non-numeric field, is logged, and fields set
            // before it keep their values.
            ExceptionLogger.log(tr, "DexDownloadItem", "DexDownloadItem");
        }
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getSavePath() {
        return this.savePath;
    }
}
