package unnamed;

public interface ResultListener extends LifecycleListener {

  public interface Callback2 {
    void onChanged(boolean isChanged);
  }
}
