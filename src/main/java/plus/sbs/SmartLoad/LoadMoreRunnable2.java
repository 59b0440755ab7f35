package plus.sbs.SmartLoad;

/** Asks for the next page of resellers, 20 rows further on. */
class LoadMoreRunnable2 implements Runnable {
    final LoadMoreAdapterListener owner;

    LoadMoreRunnable2(LoadMoreAdapterListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.offset += 20;
        owner.activity.loadResellers();
    }
}
