/*
 * A one-argument function that ignores its argument and calls producer afresh each time, so a
 * Function0 can be used where a Function1 is expected.
 */
package app.sequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProducerLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final Function0<Object> producer;

    public ProducerLambda(Function0<Object> function0) {
        super(1);
        this.producer = function0;
    }

    @Override
    public final Object invoke(Object it) {
        return producer.invoke();
    }
}
