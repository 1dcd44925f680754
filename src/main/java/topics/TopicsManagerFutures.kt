/*
 * Runs delegate.a(request) through f_2.a inside a scope from h0_2.a, then returns the result
 * wrapped by c_2.a to the caller.
 */
package topics

import b2.c_2
import f2.a_2
import f2.b_2
import f2.d_2
import hb.f_2
import hb.h0_2
import mb.o_2

/**
 * Future-based facade for requesting topics.
 */
abstract class TopicsManagerFutures {
  internal class Api33Ext4JavaImpl(private val delegate: d_2) : TopicsManagerFutures() {
    fun getTopicsAsync(request: a_2): u9.a_2<b_2> {
      val scope = h0_2.a(o_2.a)
      return c_2.a(f_2.a(scope, null, { delegate.a(request) }, 3))
    }
  }

}
