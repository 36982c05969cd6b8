/*
 * Build step (build/android.sh): writes a jetified copy of an AAR that was built against the old
 * android.support libraries, with Android's Jetifier and its default mapping, so that its classes
 * use the androidx names (android.support.v4.view.ViewPager becomes
 * androidx.viewpager.widget.ViewPager).
 *
 * Run:   java -cp 'target/jetifier/*' build/Jetify.java <input.aar> <output.aar>
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

/**
 * The input and output AAR paths come from the first two command-line arguments; the program
 * transforms that one file and then returns.
 */
public class Jetify {

    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        // Loads Jetifier's built-in default mapping configuration and builds a processor from it,
        // with every boolean flag false and the last argument null.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null);
        // The single FileMapping pairs the input AAR with the output path. With fewer than two
        // arguments, args[1] throws ArrayIndexOutOfBoundsException before any transform starts.
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
