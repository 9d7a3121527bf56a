// Stand-in for a Google Mobile Ads SDK internal type; only what the fragments in ads/core/ call.
package ads;

import java.io.File;

import cache.CacheDirSupplier;

public class DiskCache {

    public DiskCache(File rootDirectory, int maxCacheSizeInBytes) {
    }

    public DiskCache(CacheDirSupplier rootDirectorySupplier, int maxCacheSizeInBytes) {
    }
}
