package callable;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class ReferenceBase implements KCallable, Serializable {
    public static final Object NO_RECEIVER = NoReceiver.INSTANCE;
    protected final Object receiver;
    private final String name;
    private final Class owner;
    private transient KCallable reflected;
    private final String signature;
    private final boolean topLevel;

    protected abstract KCallable createReflected();

    public ReferenceBase() {
        this(NO_RECEIVER);
    }

    protected ReferenceBase(Object receiver2) {
        this(receiver2, null, null, null, false);
    }

    protected ReferenceBase(Object receiver2, Class owner2, String name2, String signature2, boolean topLevel2) {
        this.receiver = receiver2;
        this.owner = owner2;
        this.name = name2;
        this.signature = signature2;
        this.topLevel = topLevel2;
    }

    public KCallable getReflected() {
        KCallable reflected2 = this.reflected;
        if (reflected2 != null) {
            return reflected2;
        }
        KCallable createReflected = createReflected();
        this.reflected = createReflected;
        return createReflected;
    }

    public Object getReceiver() {
        return this.receiver;
    }

    public String getName() {
        return this.name;
    }

    public KDeclarationContainer getOwner() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        return this.topLevel ? Reflection.getOrCreateKotlinPackage(cls) : Reflection.getOrCreateKotlinClass(cls);
    }

    public String getSignature() {
        return this.signature;
    }

    private static class NoReceiver implements Serializable {
        private static final NoReceiver INSTANCE = new NoReceiver();

        private NoReceiver() {
        }
    }
}
