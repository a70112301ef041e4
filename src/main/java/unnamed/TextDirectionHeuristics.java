/*
 * Supplies ready-made DirectionHeuristic instances that decide whether a range of text reads right
 * to left. Each heuristic first checks the range. It then runs a DirectionAlgorithm that scans the
 * characters and returns 0 for right to left, 1 for left to right, or 2 when undecided. On 2 it
 * falls back to a fixed default or to the default locale's layout direction. LTR, RTL and LOCALE
 * carry no algorithm, so they go straight to their default.
 */
package unnamed;

import android.support.v4.text.TextUtilsCompat;

import android.view.View;

import java.util.Locale;

public final class TextDirectionHeuristics
{
	
	public static final DirectionHeuristic LTR = new FixedHeuristic(null,false);
	public static final DirectionHeuristic RTL = new FixedHeuristic(null,true);
	/**
	 * Right to left if any character in the range is strongly right to left. Left to right if only
	 * left-to-right strong characters appear. Also left to right when no character is strong.
	 */
	public static final DirectionHeuristic FIRST_STRONG_RTL = new FixedHeuristic(FirstStrongDirection.RTL_INSTANCE, false);
	/**
	 * Both ANY_STRONG heuristics take the direction of the first strong character; they differ
	 * only in the fallback used when there is none.
	 */
	public static final DirectionHeuristic ANY_STRONG_LTR = new FixedHeuristic(AnyStrongDirection.INSTANCE, false);
	public static final DirectionHeuristic ANY_STRONG_RTL = new FixedHeuristic(AnyStrongDirection.INSTANCE, true);
	public static final DirectionHeuristic LOCALE = LocaleHeuristic.INSTANCE;
	
	interface DirectionAlgorithm{
		int detect(CharSequence text, int start, int count);
	}
	
	static class AnyStrongDirection implements DirectionAlgorithm {
		static final AnyStrongDirection INSTANCE = new AnyStrongDirection();
		@Override
		public int detect(CharSequence text, int start, int count){
			// Starts undecided and stops at the first character whose flag is not 2, so "12abc"
			// yields 1 from the 'a'.
			int ret = 2;
			for(int i = start, e = start + count; i < e && ret == 2; ++i)
				ret = TextDirectionHeuristics.toStrongFlag(Character.getDirectionality(text.charAt(i)));
			return ret;
		}
		private AnyStrongDirection(){}
	}
	
	static class FirstStrongDirection implements DirectionAlgorithm {
		
		static final FirstStrongDirection RTL_INSTANCE = new FirstStrongDirection(true);
		static final FirstStrongDirection LTR_INSTANCE = new FirstStrongDirection(false);

		private final boolean rtl;
		@Override
		public int detect(CharSequence text, int start, int count){
			int endPos1 = start + count;
			boolean gotStrong = false;
			for(int i = start;i < endPos1;++i){
				// toDirectionFlag ignores embedding and override marks, so only plain
				// left-to-right and right-to-left characters decide here.
				switch(TextDirectionHeuristics.toDirectionFlag(Character.getDirectionality(text.charAt(i)))){
					default:
						break;
					// For the RTL instance a left-to-right character does not end the scan; the
					// loop keeps looking for any right-to-left one. The LTR instance mirrors this.
					case 1:
						if(!rtl)
							return 1;
						gotStrong = true;
						break;
					case 0:
						if(rtl)
							return 0;
						gotStrong = true;
						break;
				}
			}
			
			// Reached when no strong character matched the instance's preference. If strong
			// characters of the opposite kind were seen, the RTL instance returns 1 and the LTR
			// instance returns 0. With no strong character at all, it returns 2.
			if(gotStrong)
				return rtl ? 1 : 0;
			else return 2;
		}
		
		private FirstStrongDirection(boolean rtl){
			this.rtl = rtl;
		}
		
	}
	
	abstract static class BaseHeuristic implements DirectionHeuristic {
		
		private final DirectionAlgorithm algorithm;
		
		BaseHeuristic(DirectionAlgorithm algorithm){
			this.algorithm = algorithm;
		}
		
		protected abstract boolean defaultIsRtl();
		
		@Override
		public boolean isRtl(CharSequence text, int start, int count){
			// Rejects null text, a negative start or count, or a range past the end. For length 5,
			// start 3 with count 3 fails because 5 - 3 < 3. Subtracting instead of adding keeps
			// start + count from overflowing.
			if(text == null || start < 0 || count < 0 || (text.length() - count) < start) 
					throw new IllegalArgumentException();
			// A heuristic without an algorithm never scans the text, but the range is still
			// checked first.
			return algorithm == null ? defaultIsRtl() : resolveDirection(text, start, count);
		}
		
		private boolean resolveDirection(CharSequence text, int start, int count){
		
			boolean isRtl;
			
			switch (algorithm.detect(text,start,count))
			{
			case 0:
				isRtl = true;
				break;
			case 1:
				isRtl = false;
				break;
			default:
				// Undecided (2) takes the subclass default.
				isRtl = defaultIsRtl();	
			}
			return isRtl;
		}
	}
	
	static class FixedHeuristic extends BaseHeuristic {
		private final boolean defaultValue;
		FixedHeuristic(final DirectionAlgorithm algorithm,final boolean defaultValue){
			super(algorithm);
			this.defaultValue = defaultValue;
		}
		@Override
		protected boolean defaultIsRtl() {
			return defaultValue;
		}
		
	}
	
	static class LocaleHeuristic extends BaseHeuristic {
		static final LocaleHeuristic INSTANCE = new LocaleHeuristic();
		
		LocaleHeuristic(){
			super(null);
		}
		@Override
		protected boolean defaultIsRtl() {
			// Reads the default locale on every call, so a locale change takes effect without
			// rebuilding the instance.
			return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
		}
		
	}
	
	// Result flags: 0 = right-to-left, 1 = left-to-right, 2 = no strong direction
	static int toStrongFlag(int type){
		// Maps Character.DIRECTIONALITY_* values. Left to right (0) and the left-to-right
		// embedding and override marks (14, 15) give 1. Right to left (1), Arabic (2) and the
		// right-to-left embedding and override marks (16, 17) give 0. Everything else gives 2.
		int retVal = 0;
		switch (type){
			default:
				retVal = 2;
				break;
			case 17:
			case 2:
			case 16:
			case 1:
				retVal = 0;
				break;

			case 0:
			case 15:
				retVal = 1;
				break;
			case 14:
				retVal = 1;
				break;
		}
		return retVal;
	}
    
    static int toDirectionFlag(int type){
    	// Narrower than toStrongFlag: only left to right (0), right to left (1) and Arabic (2)
    	// count as strong, so embedding and override marks give 2.
    	int ret = 0;
    	switch(type){
    		default:
    			ret = 2;
    			break;
    		case 0:
    			ret = 1;
    			break;
    		case 1:
    		case 2:
    			ret = 0;
    			break;
    	}
    	return ret;
    }
}
