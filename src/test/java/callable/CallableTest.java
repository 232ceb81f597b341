/*
 * Checks Lambda and ReferenceBase through small subclasses: Square, of arity 1 and also a
 * Function1, must render its function type from toString, and Reference must build its reflected
 * KCallable only once and report an owner whose kind depends on the flag passed to the
 * constructor.
 */
package callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.PackageReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KType;
import kotlin.reflect.KVisibility;

import org.junit.Test;

/**
 * A Lambda renders its function type; a ReferenceBase reflects itself once and names its owner.
 */
public class CallableTest {

	static class Square extends Lambda<Integer> implements Function1<Integer, Integer> {
		Square() { super(1); }
		public Integer invoke(Integer x) { return x * x; }
	}

	static class Reference extends ReferenceBase {
		/**
		 * Counts createReflected calls, so the test can see whether getReflected caches its
		 * result.
		 */
		int created;
		/**
		 * Passes the test class as owner; the last argument gives a package owner when true and a
		 * class owner when false.
		 */
		Reference(boolean topLevel) { super(NO_RECEIVER, CallableTest.class, "area", "area()D", topLevel); }
		protected KCallable createReflected() { created++; return new Reference(false); }
		/**
		 * These overrides return fixed values; the test reads none of them.
		 */
		public List getAnnotations() { return null; }
		public List getParameters() { return null; }
		public KType getReturnType() { return null; }
		public List getTypeParameters() { return null; }
		public Object call(Object... args) { return null; }
		public Object callBy(Map args) { return null; }
		public KVisibility getVisibility() { return null; }
		public boolean isFinal() { return true; }
		public boolean isOpen() { return false; }
		public boolean isAbstract() { return false; }
		public boolean isSuspend() { return false; }
	}

	@Test
	public void lambdaRendersItsFunctionType() {
		assertEquals("Function1<java.lang.Integer, java.lang.Integer>", new Square().toString());
	}

	@Test
	public void referenceReflectsOnceAndNamesItsOwner() {
		Reference topLevel = new Reference(true);
		KCallable reflected = topLevel.getReflected();
		// A second getReflected returns the same object, and a count of 1 shows createReflected
		// ran only once.
		assertSame(reflected, topLevel.getReflected());
		assertEquals(1, topLevel.created);
		assertOwner(PackageReference.class, topLevel.getOwner());
		assertOwner(ClassReference.class, new Reference(false).getOwner());
	}

	private static void assertOwner(Class<?> kind, KDeclarationContainer owner) {
		assertTrue(kind.isInstance(owner));
		assertEquals(CallableTest.class, ((ClassBasedDeclarationContainer) owner).getJClass());
	}
}
