package valvadex.ai_gizemnuryurdagul.FlappyBird;

import com.google.appinventor.components.runtime.Form;

/**
 * The app's first screen, where App Inventor apps start: it opens the game screen, Screen2.
 */
public class Screen1 extends Form {
	@Override
	public void $define() {
		switchForm("Screen2");
	}
}
