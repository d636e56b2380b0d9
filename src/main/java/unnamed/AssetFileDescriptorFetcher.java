/*
 * Supplies the three hooks that na needs for AssetFileDescriptor data: opening one read-only from
 * a Uri through a ContentResolver, naming the data class, and closing a descriptor once done. The
 * constructor only hands the resolver and Uri to na.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens an {@link AssetFileDescriptor} for a Uri through a {@link ContentResolver}.
 */
public final class AssetFileDescriptorFetcher extends na<AssetFileDescriptor> {
  public AssetFileDescriptorFetcher(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public void c(AssetFileDescriptor data) throws IOException {
    data.close();
  }

  @Override
  @NonNull
  public Class<AssetFileDescriptor> a() {
    return AssetFileDescriptor.class;
  }

  @Override
  public AssetFileDescriptor e(Uri uri, ContentResolver resolver)
      throws FileNotFoundException {
    AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "r");
    // openAssetFileDescriptor can return null, and that case becomes a FileNotFoundException, so e
    // either returns a descriptor or throws.
    if (assetFileDescriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }

    return assetFileDescriptor;
  }
}
