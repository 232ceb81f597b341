/*
 * Base for callable references. It stores the bound receiver plus the owner class, name and
 * signature, and it builds the reflected KCallable only on first request, then caches it.
 */
package callable;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class ReferenceBase implements KCallable, Serializable {
    /**
     * A sentinel meaning the reference has no bound receiver; the no-argument constructor uses it.
     */
    public static final Object NO_RECEIVER = NoReceiver.INSTANCE;
    protected final Object receiver;
    private final String name;
    private final Class owner;
    /**
     * Being transient, this is dropped on serialization and rebuilt by getReflected on next use.
     */
    private transient KCallable reflected;
    private final String signature;
    private final boolean topLevel;

    protected abstract KCallable createReflected();

    public ReferenceBase() {
        this(NO_RECEIVER);
    }

    protected ReferenceBase(Object receiver) {
        this(receiver, null, null, null, false);
    }

    protected ReferenceBase(Object receiver, Class owner, String name, String signature, boolean topLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.topLevel = topLevel;
    }

    public KCallable getReflected() {
        KCallable cached = this.reflected;
        if (cached != null) {
            return cached;
        }
        KCallable created = createReflected();
        this.reflected = created;
        return created;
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
        // topLevel chooses between the package view and the class view of the owner; a null owner
        // yields null.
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
