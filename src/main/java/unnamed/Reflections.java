package unnamed;

/** Accessors for the reflection factory; uses kotlin.reflect.jvm.internal.ReflectionFactoryImpl when it is available */
public class Reflections {
  /**
   * Kotlin's full reflection implementation when it is on the classpath and can be created;
   * otherwise the base factory.
   */
  public static final ReflectFactory factory;

  static {
    ReflectFactory instance;
    try {
      Class<?> impl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      instance = (ReflectFactory) impl.newInstance();
    } catch (ClassCastException
        | ClassNotFoundException
        | InstantiationException
        | IllegalAccessException ex) {
      instance = null;
    }
    factory = (instance != null) ? instance : new ReflectFactory();
  }

  public static KotlinClass toKotlinClass(Class cls) {
    return factory.createKotlinClass(cls);
  }

  public static KotlinPackage toKotlinPackage(Class cls) {
    return factory.createKotlinPackage(cls, "");
  }

  public static KotlinFunction toFunction(FunctionRef fn) {
    factory.function(fn);
    // Returns the argument itself; the factory call is made only for its effect.
    return fn;
  }

  public static String renderType(TypeRef type) {
    return factory.renderType(type);
  }

}
