/*
 * Static media-parsing helpers plus view and provider setup: SEI messages are walked and matching
 * caption payloads go to every output, a 33-bit clock value is read from a packet, and big-endian
 * fixed-point and unsigned numbers are read from a ByteBuffer. The instance methods keep a
 * CardView background's radius and flags in step with the card and derive the card's padding from
 * them. createConfiguredProvider chooses a provider through createOmidProvider and configures only
 * a jp1.
 */
package app.media;

import android.content.Context;
import android.util.Log;

import androidx.cardview.widget.CardView$a;
import androidx.cardview.widget.CardViewDelegate;
import androidx.cardview.widget.RoundRectDrawableWithShadow;

import com.gartatra.island.notch.android_ios.dynamicisland.R;

import h3.n3_2;
import h3.x1_2;

import h4.br0;
import h4.ds;
import h4.hp1;
import h4.i41;
import h4.jp1;
import h4.l_2;
import h4.np1;
import h4.pp1;
import h4.rl0;
import h4.wm2;
import h4.wp1;
import h4.wr;
import h4.yj0;

import i3.p_2;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class MediaUtil implements br0, rl0, wm2 {
	public static final yj0 EMPTY_HOLDER = new yj0(0);
	public static final MediaUtil INSTANCE_CARD = new MediaUtil();
	public static final MediaUtil INSTANCE_AD = new MediaUtil();
	public static final MediaUtil INSTANCE_PROVIDER = new MediaUtil();

	public static final int[] CARD_VIEW_ATTRS = {
			android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
			R.attr.alpha, R.attr.lStar
	};
	public static final int[] FONT_PROVIDER_ATTRS = {
			R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy,
			R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery,
			R.attr.fontProviderSystemFontFamily
	};
	public static final int[] FONT_ATTRS = {
			android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
			android.R.attr.ttcIndex, android.R.attr.fontVariationSettings,
			R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings,
			R.attr.fontWeight, R.attr.ttcIndex
	};
	public static final int[] GRADIENT_ATTRS = {
			android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
			android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
			android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
			android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
	};
	public static final int[] GRADIENT_COLOR_ATTRS = {
			android.R.attr.color, android.R.attr.offset
	};

	/**
	 * Walks SEI messages until c - b is at most 1. Type and size each sum m() values while a value
	 * is 255, so 255, 255, 4 gives 514. Only type 4 payloads of at least 8 bytes that pass the CEA
	 * test are consumed; a size that is cut short or exceeds what remains jumps to the end of
	 * data.
	 */
	public static void parseSeiNalUnits(
			long presentationTimeUs,
			i41 data,
			l_2[] outputs) {
		while (true) {
			if (data.c - data.b <= 1) {
				return;
			}
			int payloadType = 0;
			while (true) {
				if (data.c - data.b == 0) {
					payloadType = -1;
					break;
				}
				int currentByte = data.m();
				payloadType += currentByte;
				if (currentByte != 255) {
					break;
				}
			}
			int payloadSize = 0;
			while (true) {
				if (data.c - data.b == 0) {
					payloadSize = -1;
					break;
				}
				int currentByte = data.m();
				payloadSize += currentByte;
				if (currentByte != 255) {
					break;
				}
			}
			// Set before any payload read, so each message ends at its declared size whatever the
			// CEA branch consumed.
			int nextPosition = data.b + payloadSize;
			if (payloadSize != -1 && payloadSize <= data.c - data.b) {
				if (payloadType == 4 && payloadSize >= 8) {
					int countryCode = data.m();
					int providerCode = data.p();
					int userIdentifier = providerCode == 49 ? data.h() : 0;
					int userDataType = data.m();
					if (providerCode == 47) {
						data.g(1);
					}
					boolean isCea = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataType == 3;
					if (providerCode == 49) {
						isCea &= userIdentifier == 1195456820;
					}
					if (isCea) {
						consumeCeaPayload(presentationTimeUs, data, outputs);
					}
				}
			} else {
				Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
				nextPosition = data.c;
			}
			data.f(nextPosition);
		}
	}

	/**
	 * Returns -9223372036854775807 unless at least 5 bytes remain, header bit 0x800000 is clear,
	 * header bits 8 to 20 equal pcrPid and the checks below pass. The value is built from the
	 * first five of six bytes read: bytes 0, 0, 0, 1, 0x80 give 1 << 1 plus 0x80 >> 7, which is 3.
	 */
	public static long readPcrFromPacket(i41 packet, int startOfPacket, int pcrPid) {
		packet.f(startOfPacket);
		if (packet.c - packet.b < 5) {
			return -9223372036854775807L;
		}
		int header = packet.h();
		if ((0x800000 & header) != 0) {
			return -9223372036854775807L;
		}
		if ((header >> 8 & 0x1fff) != pcrPid) {
			return -9223372036854775807L;
		}
		// Checked in order: header bit 0x20, a first m() value of at least 7, seven bytes left,
		// then bit 0x10 in a second m() value.
		if ((header & 0x20) != 0 && packet.m() >= 7 && packet.c - packet.b >= 7 && (packet.m() & 0x10) == 16) {
			byte[] pcrBytes = new byte[6];
			packet.b(pcrBytes, 0, 6);
			byte first = pcrBytes[0];
			byte second = pcrBytes[1];
			byte third = pcrBytes[2];
			long fourth = pcrBytes[3] & 0xffL;
			return (second & 0xffL) << 17 | (first & 0xffL) << 25 | (third & 0xffL) << 9 | fourth + fourth | (pcrBytes[4] & 0xffL) >> 7;
		}
		return -9223372036854775807L;
	}

	/**
	 * Only when flags bit 0x40 is set does each output's b get (flags & 0x1f) * 3 as the length,
	 * with data reset to the same start for every output so each sees the same bytes; flags 0x45
	 * give 15. f is called only when the time differs from -9223372036854775807.
	 */
	public static void consumeCeaPayload(long presentationTimeUs, i41 data, l_2[] outputs) {
		int flags = data.m();
		if ((flags & 0x40) != 0) {
			data.g(1);
			int sampleLength = (flags & 0x1f) * 3;
			int sampleStart = data.b;
			for (l_2 output : outputs) {
				data.f(sampleStart);
				output.b(data, sampleLength);
				if (presentationTimeUs != -9223372036854775807L) {
					output.f(presentationTimeUs, 1, sampleLength, 0, null);
				}
			}
		}
	}

	@Override
	public void d(Object sessionObject) {
		p_2 session = (p_2) sessionObject;
		session.S1();
	}

	@Override
	public x1_2 zza_2() {
		return null;
	}

	public RoundRectDrawableWithShadow getCardBackground(CardViewDelegate cardViewCompat) {
		return (RoundRectDrawableWithShadow) ((CardView$a) cardViewCompat).a;
	}

	/**
	 * Copies radius and the card's compat-padding and overlap flags into the background's e, f and
	 * g, refreshing it only when one differs. Padding then comes from the background's inset and
	 * radius, rounded up, with equal left and right and equal top and bottom, or zero when compat
	 * padding is off.
	 */
	public void setRadiusAndPadding(CardViewDelegate cardViewCompat, float radius) {
		RoundRectDrawableWithShadow cardBackground = getCardBackground(cardViewCompat);
		CardView$a cardViewAccess = (CardView$a) cardViewCompat;
		boolean useCompatPadding = cardViewAccess.this$0.getUseCompatPadding();
		boolean preventOverlap = cardViewAccess.a();
		if (radius != cardBackground.e || cardBackground.f != useCompatPadding || cardBackground.g != preventOverlap) {
			cardBackground.e = radius;
			cardBackground.f = useCompatPadding;
			cardBackground.g = preventOverlap;
			cardBackground.c(null);
			cardBackground.invalidateSelf();
		}

		if (cardViewAccess.this$0.getUseCompatPadding()) {
			float radius2 = this.getRadius(cardViewCompat);
			float maxShadowSize = this.getInset(cardViewCompat);
			int horizontalPadding = (int) Math.ceil(RoundRectDrawableWithShadow.calculateHorizontalPadding(maxShadowSize, radius2, cardViewAccess.a()));
			int verticalPadding = (int) Math.ceil(RoundRectDrawableWithShadow.calculateVerticalPadding(maxShadowSize, radius2, cardViewAccess.a()));
			cardViewAccess.b(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		} else {
			cardViewAccess.b(0, 0, 0, 0);
		}
	}

	public float getRadius(CardViewDelegate cardView) {
		return this.getCardBackground(cardView).e;
	}

	public float getInset(CardViewDelegate cardBase) {
		return this.getCardBackground(cardBase).a;
	}

	/**
	 * Reads four big-endian bytes as a signed int and divides by 2^30, so 0x40000000 gives 1.0 and
	 * 0xC0000000 gives -1.0.
	 */
	public static double readFixed2_30(ByteBuffer data) {
		byte a = data.get();
		byte b = data.get();
		byte c = data.get();
		byte d = data.get();

		int fixedPointValue = (a << 24) & 0xFF000000
				| (b << 16) & 0x00FF0000
				| (c << 8) & 0x0000FF00
				| (d) & 0x000000FF;
		return fixedPointValue / 1073741824.0;
	}

	/**
	 * Same read divided by 2^16: 0x00018000 gives 1.5 and 0xFFFF0000 gives -1.0.
	 */
	public static double readFixed16_16(ByteBuffer data) {
		byte a = data.get();
		byte b = data.get();
		byte c = data.get();
		byte d = data.get();

		int fixedPointValue = (a << 24) & 0xFF000000
				| (b << 16) & 0x00FF0000
				| (c << 8) & 0x0000FF00
				| (d) & 0x000000FF;
		return fixedPointValue / 65536.0;
	}

	/**
	 * A negative int gets 2^32 added, so bytes FF FF FF FF give 4294967295 instead of -1.
	 */
	public static long readUInt32(ByteBuffer data) {
		long value = data.getInt();
		if (value < 0L)
			value += 4294967296L; // 2^32
		return value;
	}

	/**
	 * High word first; a high word of 2^31 or more turns the shifted value negative, so it throws
	 * instead.
	 */
	public static long readUInt64(ByteBuffer data) {
		long i = readUInt32(data) << 32;
		if (i < 0) {
			throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
		}
		i += readUInt32(data);
		return i;
	}

	public static void logOmidError(String message, Exception omidException) {
		Log.e("OMIDLIB", message, omidException);
	}

	/**
	 * Returns a jp1 only when pp1.a() holds and the flag picked for providerMode - 2 reads true;
	 * every other path gives a wp1. For providerMode 7, mode 5 picks ds.b; providerMode 22 or 23
	 * picks ds.e; unlisted modes pick no flag.
	 */
	public static hp1 createOmidProvider(
			Context context, int providerMode) {
		if (pp1.a()) {
			int mode = providerMode - 2;
			wr flag = null;
			if (mode == 20 || mode == 21) {
				flag = ds.e;
			} else {
				switch (mode) {
					case 2:
					case 3:
					case 6:
					case 7:
					case 8:
						flag = ds.c;
						break;
					case 4:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
						flag = ds.d;
						break;
					case 5:
						flag = ds.b;
						break;
					default: {
						break;
					}
				}
			}
			if (flag != null && (Boolean) flag.e()) {
				return new jp1(context, providerMode);
			}
		}
		return new wp1();
	}

	public static <T> T checkNonNull(T object) {
		return Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
	}

	public static void requireBinding(Object object, Class key) {
		if (object == null) {
			throw new IllegalStateException(String.valueOf(key.getCanonicalName()).concat(" must be set"));
		}
	}

	/**
	 * Only a jp1 is configured: d() first, then k with apiLevel, then N with activity.x when np1.b
	 * accepts it; a wp1 comes back untouched.
	 */
	public static hp1 createConfiguredProvider(Context context, int providerMode, int apiLevel, n3_2 activity) {
		hp1 omidProvider = createOmidProvider(context, providerMode);
		if (omidProvider instanceof jp1) {
			omidProvider.d();
			omidProvider.k(apiLevel);
			if (np1.b(activity.x)) {
				omidProvider.N(activity.x);
			}
		}
		return omidProvider;
	}

}
