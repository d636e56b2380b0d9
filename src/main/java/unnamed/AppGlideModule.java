package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Base module that can apply options to the {@link GlideBuilder}.
 */
public abstract class AppGlideModule extends LibraryModule implements OptionsModule {
  /**
   * Enabled by default. Subclasses override this to skip manifest parsing.
   */
  public boolean isManifestParsingEnabled() {
    return true;
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    // Default empty impl.
  }
}
