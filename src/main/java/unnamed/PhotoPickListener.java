package unnamed;

/**
 * 拍照或从相册选择
 */
public interface PhotoPickListener {

    void onTakePhoto();

    void onPickFromAlbum();
}
