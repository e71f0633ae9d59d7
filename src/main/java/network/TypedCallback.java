/*
 * Captures the reply type a callback expects. At construction it reads the subclass's generic
 * superclass argument and canonicalises it with Gson.
 */
package network;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypedCallback<T> implements ResultCallback<T> {
   public Type type = getSuperclassTypeParameter(this.getClass());

   public abstract void onResult(boolean success, T result);

   public static Type getSuperclassTypeParameter(Class<?> subclass) {
      Type superClass = subclass.getGenericSuperclass();
      // The cast requires a direct subclass that names T; a raw subclass would make the cast
      // throw.
      ParameterizedType parameterized = (ParameterizedType)superClass;
      Type[] types = parameterized.getActualTypeArguments();
      return $Gson$Types.canonicalize(types[0]);
   }
}
