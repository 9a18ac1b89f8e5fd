package unnamed;

public final class EmptyResolver {

   /**
    * Always returns null and ignores the factory argument.
    */
   public static DataSource.DataSourceFactory resolve(DataSource.DataSourceFactory factory) {
      return null;
   }
}
