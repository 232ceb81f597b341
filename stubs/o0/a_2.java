package o0;

import java.util.Random;

/**
 * Stand-in for the colour generator of a text-drawable library that is not served here: d gives
 * a colour picked at random from a small palette through b().
 */
public class a_2 {

    public static final a_2 d = new a_2();

    private final int[] colours = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8};
    private final Random random = new Random();

    public int b() {
        return colours[random.nextInt(colours.length)];
    }
}
