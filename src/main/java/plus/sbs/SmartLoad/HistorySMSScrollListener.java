package plus.sbs.SmartLoad;

/** Loads the next SMS page once the list is scrolled to its end. */
class HistorySMSScrollListener extends HistoryCardScrollListener {

    HistorySMSScrollListener(HistorySMSActivity activity) {
        super(activity);
    }

    @Override
    Runnable nextPage() {
        return new HistorySMSCounterRetryTask(this);
    }
}
