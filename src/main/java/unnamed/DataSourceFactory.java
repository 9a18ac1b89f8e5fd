/*
 * Static helpers that build either a default DataSource or one tied to a Context.
 */
package unnamed;

import android.content.Context;

public class DataSourceFactory {

    public static DataSource createDefault() {
        return new DefaultDataSource();
    }

    public static DataSource createForContext(Context context) {
        return new ContextDataSource(context);
    }

}
