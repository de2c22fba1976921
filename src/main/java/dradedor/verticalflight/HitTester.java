/*
 * Point-in-rectangle test with edges included, used for touch buttons.
 */
package dradedor.verticalflight;

public final class HitTester
{
	public static boolean overlaps(com.badlogic.gdx.b.e rect, float x, float y)
	{
		return rect.a <= x && rect.a + rect.c >= x && rect.b <= y
				&& rect.b + rect.d >= y;
	}
}
