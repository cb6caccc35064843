package valvadex.ai_gizemnuryurdagul.FlappyBird;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.appinventor.components.runtime.ImageSprite;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a device would: launches the manifest's launcher activity,
 * follows the Intent it starts into the game screen, lets the main looper's clock run for
 * -Dseconds (3 by default) and prints what the screen shows. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		Activity launcher = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		Screen2 screen = (Screen2) launch(shadowOf(launcher).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 3)));
		System.out.println("Launched " + launcher.getLocalClassName() + ", which opened " + screen.getLocalClassName());
		System.out.println("ScoreLabel: " + screen.ScoreLabel.getText());
		System.out.println("Kus: X " + screen.Kus.X() + ", Y " + screen.Kus.Y());
		ImageSprite[] cacti = {screen.K1, screen.K2, screen.K3, screen.K4};
		for (int i = 0; i < cacti.length; i++) {
			System.out.println("K" + (i + 1) + ": X " + cacti[i].X() + ", Y " + cacti[i].Y() + ", height " + cacti[i].Height());
		}
		Intent opened = shadowOf(screen).peekNextStartedActivity();
		System.out.println("In front: " + (opened == null ? screen.getLocalClassName() : opened.getComponent().getShortClassName()));
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
