/*
 * Runs a Processor built from a request's parameters on a background thread and reports the
 * outcome on the main thread. A null result sets the request status to 1. Any other result sets
 * status 0 and stores the data. The listener is then called once and cleared.
 */
package unnamed;

import android.os.AsyncTask;

public class LoadTask extends AsyncTask<Object, Object, Object> {

    public Processor processor;
    public Request request;
    public LoadListener listener;

    public LoadTask(Request request, LoadListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Object doInBackground(Object[] objects) {
       // The processor is kept in a field, and whatever process() returns is passed to
       // onPostExecute.
       this.processor = new Processor(this.request.params.input,
               this.request.params.output,
               this.request.params.options,
               this.request.params.extras);
         return this.processor.process();

    }

    /**
     * A cancelled task gets this callback instead of onPostExecute, so the listener is not
     * notified.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Object object) {
        super.onPostExecute(object);
        if (this.listener != null) {
            // A null result stores no data, so the request keeps whatever data it held before.
            if (object == null) {
                this.request.result.status = 1;
                this.listener.onComplete(this.request);
            } else {
                this.request.result.status = 0;
                this.request.result.setData(object);
                this.listener.onComplete(this.request);
            }

            // Clearing the listener means a completion is delivered to it only once.
            this.listener = null;
        }

    }

    @Override
    public void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }
}
