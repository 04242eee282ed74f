/*
 * Robolectric unit tests for helper code reached through static imports and small inline fixtures.
 * They cover binary search and array sizing, name lookups, a compare-and-set retry loop, script
 * strings, one-shot dispatch, SEI, PCR and fixed-point parsing, card padding, provider selection,
 * binding checks, a vtable reader and work scheduling. Most tests gather results into a List and
 * compare it with one expected List. The provider test changes static flags and restores them in a
 * finally block.
 */
package app.media;

import static app.media.CoreUtil.*;
import static app.media.MediaUtil.*;
import static org.junit.Assert.*;
import androidx.cardview.widget.*;
import androidx.lifecycle.*;
import app.buffer.*;
import app.model.*;
import app.work.*;
import h4.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	/**
	 * This equals Long.MIN_VALUE + 1. The tests expect readPcrFromPacket to return it on every
	 * fault, and they pass it as the time for which no f callback is recorded.
	 */
	static long NO = -9223372036854775807L;
	android.content.Context C = RuntimeEnvironment.getApplication();
	/**
	 * Lets a lambda act as an owner that is both a ViewModelStoreOwner and a
	 * HasDefaultViewModelProviderFactory in the extras test.
	 */
	interface O extends ViewModelStoreOwner, HasDefaultViewModelProviderFactory {}

	@Test public void search() {
		int[] a = {1, 3, 7};
		// The second argument is the length searched, and a miss gives -(insertion point)-1. So 5
		// would go at index 2, giving -3; 3 is found at 1; an empty range gives -1; and 9 lies
		// past all three longs, giving -4.
		assertEquals(List.of(-3, 1, -1, -4), List.of(binarySearchInts(a, 3, 5), binarySearchInts(a, 3, 3),
			binarySearchInts(a, 0, 1), binarySearchLongs(new long[] {1, 3, 7}, 3, 9)));
		assertEquals(List.of(5, 13, 6), List.of(calculateArraySizeInts(5), calculateArraySizeInts(6), calculateArraySizeLongs(3)));
	}

	@Test public void names() {
		// Indices 0 to 4 are expected to map to 2 to 6, and index 5 to 0.
		for (int i = 0; i < 6; i++) assertEquals(i > 4 ? 0 : i + 2, convertCodeIndex(i));
		assertEquals(0, getEnumNumber(2));
		assertThrows(IllegalArgumentException.class, () -> getEnumNumber(1));
		String[] n = {"WRONG_EXP_SETUP", "CONTEXT_NOT_AN_ACTIVITY", "CONTEXT_NULL", "CCT_NOT_SUPPORTED",
			"CCT_READY_TO_OPEN", "ACTIVITY_NOT_FOUND", "EMPTY_URL", "UNKNOWN", "WRONG_EXP_SETUP"};
		// Codes 1 to 9 map to the names in n, and codes 1 and 9 both give WRONG_EXP_SETUP.
		for (int i = 0; i < 9; i++) assertEquals(n[i], getReasonName(i + 1));
	}

	@Test public void cas() {
		int[] n = {0};
		Object[] f = {"a"};
		// This fake updater counts its compareAndSet calls in n[0]. It fails the first call, and
		// afterwards it succeeds only when f[0] holds the expected value.
		var u = new AtomicReferenceFieldUpdater<>() {
			public boolean compareAndSet(Object o, Object e, Object x) { // 1st try fails
				return n[0]++ > 0 && f[0] == e && (f[0] = x) == x;
			}
			public boolean weakCompareAndSet(Object o, Object e, Object x) { return false; }
			public void set(Object o, Object x) {}
			public void lazySet(Object o, Object x) {}
			public Object get(Object o) { return f[0]; }
		};
		// Trace: the first loop fails once, retries and swaps in "b", returning true. The second
		// call finds "b" instead of "a" and returns false without retrying. That makes 3
		// compareAndSet calls in all, with "b" left in f[0].
		assertEquals(List.of(true, false, 3, "b"),
			List.of(compareAndSetLoop(u, null, "a", "b"), compareAndSetLoop(u, null, "a", "c"), n[0], f[0]));
	}

	@Test public void scripts() throws Exception {
		var s = new ArrayList<String>();
		dispatchReceiveMessage(s::add, "ev", new JSONObject("{\"k\":1}"));
		dispatchCallback(s::add, "cb", "{}");
		// The message event is wrapped in a call that falls back to a no-op function, with the
		// JSON appended unquoted. The callback form is just the name applied to the JSON.
		assertEquals(List.of("(window.AFMA_ReceiveMessage || function() {})('ev',{\"k\":1});", "cb({});"), s);
	}

	@Test public void once() {
		var s = new ArrayList<>();
		var e = new is0("x", s::add);
		// The same entry handed over twice must reach the consumer only once.
		INSTANCE_A.d(e);
		INSTANCE_A.d(e);
		assertEquals(List.of("x"), s);
	}

	@Test public void flac() {
		assertThrows(ClassNotFoundException.class, INSTANCE_B::zza_2);
	}

	@Test public void extras() {
		var x = new androidx.lifecycle.viewmodel.CreationExtras() {};
		// An owner with a default factory yields its own extras instance, and a plain owner gets
		// the shared Empty instance.
		assertSame(x, defaultCreationExtras((O) () -> x));
		assertSame(androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, defaultCreationExtras(new ViewModelStoreOwner() {}));
	}

	@Test public void sei() {
		byte[] b = {5, 2, 9, 9, 4, 13, -75, 0, 49, 71, 65, 57, 52, 3, 65, -1, 1, 2, 3, 5, 50};
		var s = new ArrayList<String>();
		var o = new l_2() {
			public void b(i41 d, int n) {
				byte[] x = new byte[n];
				d.b(x, 0, n);
				s.add(Arrays.toString(x));
			}
			public void f(long t, int g, int n, int o, Object c) { s.add(t + "/" + g + n + o + c); }
		};
		// With time 9 and two consumers, each reads the payload [1, 2, 3] and then gets one f
		// call, written as time 9 followed by 1, 3, 0 and null. With time NO the single consumer
		// only reads the payload, so the list ends d, m, d, m, d.
		parseSeiNalUnits(9, new i41(b), new l_2[] {o, o});
		parseSeiNalUnits(NO, new i41(b), new l_2[] {o});
		String d = "[1, 2, 3]", m = "9/130null";
		assertEquals(List.of(d, m, d, m, d), s);
	}

	/**
	 * Copies the fixed packet, overwrites byte i with v, and reads at offset `at` for the given
	 * pid.
	 */
	static long pcr(int i, int v, int at, int pid) {
		byte[] p = {0, 71, 1, 0, 32, 7, 16, 0, 0, 0, 1, -128, 0};
		p[i] = (byte) v;
		return readPcrFromPacket(new i41(p), at, pid);
	}

	@Test public void pcr() {
		// Byte 0 already holds 0, so this reads the untouched packet at offset 1 with pid 256 and
		// expects 3.
		assertEquals(3, pcr(0, 0, 1, 256));
		// one fault each
		for (long r : new long[] {pcr(0, 0, 1, 257), pcr(0, 0, 9, 256), pcr(2, 129, 1, 256),
				pcr(4, 0, 1, 256), pcr(5, 6, 1, 256), pcr(6, 0, 1, 256)}) assertEquals(NO, r);
	}

	@Test public void fixed() {
		// The buffer holds 32 bytes: four ints, one long and two ints. The last two ints form the
		// long 0x8000000000000000, whose top bit is set.
		var b = ByteBuffer.allocate(32).putInt(0x40000000).putInt(0xC0000000).putInt(0x10000)
			.putInt(-1).putLong(0x100000002L).putInt(0x80000000).putInt(0).flip();
		// 0x40000000 is 2^30, so it reads as 1.0 in 2.30 fixed point. 0xC0000000 is -2^30 as a
		// signed int, so it reads as -1.0. 0x10000 is 2^16, which is 1.0 in 16.16.
		assertEquals(List.of(1.0, -1.0, 1.0), List.of(readFixed2_30(b), readFixed2_30(b), readFixed16_16(b)));
		// The int -1 reads unsigned as 2^32-1 = 4294967295, and 0x100000002 is 2^32+2 =
		// 4294967298.
		assertEquals(List.of(4294967295L, 4294967298L), List.of(readUInt32(b), readUInt64(b)));
		// The remaining eight bytes have the top bit set, and reading them as an unsigned 64-bit
		// value is expected to throw.
		assertThrows(RuntimeException.class, () -> readUInt64(b));
	}

	@Test public void card() {
		var v = new CardView(C);
		var g = new RoundRectDrawableWithShadow(0, 1);
		g.a = 4;
		g.setBounds(0, 0, 100, 100);
		var c = new CardView$a(v, g, true);
		v.setPadding(1, 1, 1, 1);
		var u = INSTANCE_CARD;
		u.setRadiusAndPadding(c, 10);
		// Without compat padding, the earlier padding of 1 is expected to become 0.
		assertEquals(0, v.getPaddingTop());
		v.setUseCompatPadding(true);
		u.setRadiusAndPadding(c, 10); // 4+10(1-cos45)=6.9
		// 6.9 becomes 7 on the left and top padding, and the shape's left edge moves to 7 too.
		assertEquals(List.of(7, 7, 7f), List.of(v.getPaddingLeft(), v.getPaddingTop(), g.shape.left));
		u.setRadiusAndPadding(new CardView$a(v, g, false), 10);
		// With the flag false, the left padding equals the 4 set in g.a, without the radius term.
		assertEquals(4, v.getPaddingLeft());
	}

	@Test public void provider() {
		wr[] f = {ds.b, ds.c, ds.d, ds.e};
		int[] m = {7, 4, 6, 22, 2};
		var a = new h3.n3_2();
		a.x = "v";
		pp1.active = true;
		try {
			for (int i = 0; i < 4; i++) {
				// Exactly one flag is set per round, and createOmidProvider must return a jp1 only
				// for the mode at the same index. Mode 2 at index 4 never matches because i stops
				// at 3.
				for (wr w : f) w.value = w == f[i];
				for (int j = 0; j < 5; j++) assertEquals(i == j, createOmidProvider(C, m[j]) instanceof jp1);
			}
			// 22 is the mode whose flag is still set from the last round. The result is expected
			// to carry started, API level 30 and the view from a.
			var j = (jp1) createConfiguredProvider(C, 22, 30, a);
			assertEquals(List.of(true, 30, "v"), List.of(j.started, j.apiLevel, j.view));
			pp1.active = false;
			assertTrue(createConfiguredProvider(C, 22, 30, a) instanceof wp1);
		} finally {
			// The static flags are cleared even when an assertion fails, so later tests don't
			// inherit them.
			pp1.active = false;
			for (wr w : f) w.value = false;
		}
	}

	@Test public void bindings() {
		var i = IllegalStateException.class;
		// An anonymous class has no canonical name, so its message starts with null.
		assertEquals(List.of("Cannot return null from a non-@Nullable @Provides method", "java.lang.String must be set",
			"null must be set"), List.of(assertThrows(NullPointerException.class, () -> checkNonNull(null)).getMessage(),
			assertThrows(i, () -> requireBinding(null, String.class)).getMessage(),
			assertThrows(i, () -> requireBinding(null, new Object() {}.getClass())).getMessage()));
		// A non-null value, even an empty string, passes without throwing.
		requireBinding("", String.class);
	}

	@Test public void session() {
		int[] n = {0};
		// The callback is expected to have run exactly once by the time d returns.
		INSTANCE_AD.d((i3.p_2) () -> n[0]++);
		assertEquals(1, n[0]);
	}

	@Test public void table() {
		// Fixture: the int 8 at position 10 places the vtable at 10 - 8 = 2, and its first short,
		// 6, bounds it.
		var b = ByteBuffer.allocate(14).putShort(2, (short) 6).putShort(6, (short) 9)
			.putShort(8, (short) 5).putInt(10, 8);
		var t = new BufferTable();
		t.init(10, b);
		// Offset 0 reads the 6 at position 2 and offset 4 reads the 9 at position 6. Offset 6
		// reads 0 because it reaches the bound, even though position 8 holds 5.
		assertEquals(List.of(6, 9, 0), List.of(t.readVtableShort(0), t.readVtableShort(4), t.readVtableShort(6)));
		t.init(10, null);
		// With no buffer, the read and both offsets are expected to be 0.
		assertEquals(List.of(0, 0, 0), List.of(t.readVtableShort(0), t.rootOffset, t.vtableOffset));
	}

	@Test public void work() {
		var s = new ArrayList<>();
		var e = new WorkEntry("42");
		// The scheduler lambda reads the log first, which checks that the message is logged before
		// schedule is called. It also checks that the same entry object is handed on.
		new WorkSchedulingTask(new DelayedWorkScheduler(w -> {
			s.add(ShadowLog.getLogsForTag(DelayedWorkScheduler.TAG).get(0).msg);
			s.add(w);
		}), e).run();
		assertEquals(List.of("Scheduling work 42", e), s);
	}
}
