package textdrawable;

import java.util.Random;

/**
 * Stand-in for the colour generator of a text-drawable library that is not served here: MATERIAL
 * gives a colour picked at random from a small palette through getRandomColor().
 */
public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator();

    /**
     * Five fixed colours here, fewer than the library's Material palette.
     */
    private final int[] colours = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8};
    private final Random random = new Random();

    public int getRandomColor() {
        return colours[random.nextInt(colours.length)];
    }
}
