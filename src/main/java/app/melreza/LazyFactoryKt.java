/*
 * Wraps an already known value in a Lazy that reports itself initialized and returns that value.
 */
package app.melreza;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;

import org.jetbrains.annotations.NotNull;

public class LazyFactoryKt extends LazyKt__LazyJVMKt {
   @NotNull
   public static final <T> Lazy<T> lazyOf(T value) {
      return new InitializedLazyImpl<>(value);
   }
}
