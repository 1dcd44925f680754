package app.sequence;

public final class ProducerLambda extends xa.m_2<Object> implements wa.l_2<Object, Object> {
    public final wa.a_2<Object> producer;

    public ProducerLambda(wa.a_2<Object> function0) {
        super(1);
        this.producer = function0;
    }

    @Override
    public final Object invoke(Object it) {
        return producer.invoke();
    }
}
