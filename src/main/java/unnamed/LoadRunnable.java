/*
 * Runnable that, on each run, builds an inner LoadTask of its LoadManager from the manager's
 * params and executes it with the same source and data.
 */
package unnamed;

public class LoadRunnable implements Runnable {
    public final LoadManager owner;

    public LoadRunnable(LoadManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.new LoadTask(0, LoadManager.getParams(this.owner).source.get(), LoadManager.getParams(this.owner).data).execute(LoadManager.getParams(this.owner).source.get(), LoadManager.getParams(this.owner).data);
    }
}
