/*
 * Picks one ReflectionFactory when the class loads: the kotlin-reflect implementation if it can be
 * loaded and instantiated, otherwise the base factory. All conversions below go through that
 * single instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;

/** Accessors for the reflection factory; uses kotlin.reflect.jvm.internal.ReflectionFactoryImpl when it is available */
public class Reflections {
  public static final ReflectionFactory factory;

  static {
    ReflectionFactory instance;
    try {
      Class<?> impl = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl");
      instance = (ReflectionFactory) impl.newInstance();
    } catch (ClassCastException
        | ClassNotFoundException
        | InstantiationException
        | IllegalAccessException ex) {
      // Any load, instantiation, access or cast failure falls back to the plain ReflectionFactory,
      // so factory is never null.
      instance = null;
    }
    factory = (instance != null) ? instance : new ReflectionFactory();
  }

  public static KClass toKotlinClass(Class cls) {
    return factory.createKotlinClass(cls);
  }

  public static KDeclarationContainer toKotlinPackage(Class cls) {
    return factory.getOrCreateKotlinPackage(cls, "");
  }

  public static KFunction toFunction(FunctionReference fn) {
    // The factory's result is discarded and the same reference object is returned, which the
    // return type accepts as a KFunction.
    factory.function(fn);
    return fn;
  }

  public static String renderLambdaToString(Lambda type) {
    return factory.renderLambdaToString(type);
  }

}
