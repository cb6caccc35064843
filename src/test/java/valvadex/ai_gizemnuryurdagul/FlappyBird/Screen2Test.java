/*
 * Checks the game screen end to end under Robolectric, on a fresh Screen2 for each test. The tests
 * move the paused main looper's clock to fire the clocks, tap the canvas with real motion events,
 * move sprites directly, and then read sprite places, label text, started Intents, dialogs and
 * logs. Several tests also change the form's or the runtime's environment to drive a handler into
 * a chosen case, such as a score that is text or a REPL run.
 */
package valvadex.ai_gizemnuryurdagul.FlappyBird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ImageSprite;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.math.IntNum;
import kawa.lib.misc;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test {
	private Screen2 screen;

	@Before
	public void createScreen2() {
		// setup() takes the activity through create, start and resume, so onCreate has run $define
		// and Initialize and the clocks are ticking before any test body starts.
		screen = Robolectric.buildActivity(Screen2.class).setup().get();
	}

	/**
	 * idleFor moves the main looper's clock forward and runs each task that falls due in that
	 * time. A Clock posts its next tick before it dispatches, so 300 ms with a 100 ms interval
	 * gives three ticks.
	 */
	private static void advance(long milliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	/**
	 * Places are compared with a delta of 0, so each coordinate must match exactly.
	 */
	private static void assertAt(double x, double y, ImageSprite sprite) {
		assertEquals(x, sprite.X(), 0);
		assertEquals(y, sprite.Y(), 0);
	}

	/**
	 * The canvas fires Touched only on ACTION_UP, so a down-up pair makes one tap; x and y are in
	 * the canvas view's pixels.
	 */
	private void tap(float x, float y) {
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			screen.Canvas1.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
		}
	}

	/**
	 * getNextStartedActivity removes the Intent it returns, so a second call gives the next Intent
	 * or null; the collision tests count Screen1 launches this way.
	 */
	private String opened(android.app.Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void theLauncherScreen1OpensScreen2() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
		assertEquals(Screen2.class.getName(), opened(Robolectric.buildActivity(Screen1.class, launch).setup().get()));
	}

	@Test
	public void screen2BuildsItsComponentsAndInitializes() {
		LinearLayout form = (LinearLayout) screen.Canvas1.getParent();
		assertEquals("Screen2", screen.getTitle().toString());
		assertEquals(0xFF00FFFF, ((ColorDrawable) form.getBackground()).getColor());
		assertEquals(Gravity.CENTER_HORIZONTAL, form.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// The height is the one set on the canvas, and the width must equal the form's laid-out
		// width.
		assertEquals(350, screen.Canvas1.getHeight());
		assertEquals(form.getWidth(), screen.Canvas1.getWidth());
		assertEquals("arkaplan.png", screen.Canvas1.BackgroundImage());
		assertEquals(List.of(50, 50, "Flappy_Bird.png"), List.of(screen.Kus.Width(), screen.Kus.Height(), screen.Kus.Picture()));
		assertAt(7, 144, screen.Kus);
		ImageSprite[] cacti = {screen.K1, screen.K2, screen.K3, screen.K4};
		String[] pictures = {"duzkaktus.png", "terskaktus.png", "duzkaktus.png", "terskaktus.png"};
		double[][] places = {{100, 350}, {100, 0}, {200, 350}, {200, 0}};
		for (int i = 0; i < 4; i++) {
			assertEquals(List.of(30, 100, pictures[i]), List.of(cacti[i].Width(), cacti[i].Height(), cacti[i].Picture()));
			assertAt(places[i][0], places[i][1], cacti[i]);
		}
		assertEquals("000", screen.ScoreLabel.getText().toString());
		assertEquals(23, screen.ScoreLabel.getTextSize(), 0);
		assertEquals(0xFFFFC800, screen.ScoreLabel.getCurrentTextColor());
		// Intervals are listed in the order YerCekimi, KaktusHareket, KaktusTersHareket, Score,
		// Clock1.
		assertEquals(List.of(100, 100, 200, 300, 2000), List.of(screen.YerCekimi.TimerInterval(), screen.KaktusHareket.TimerInterval(),
				screen.KaktusTersHareket.TimerInterval(), screen.Score.TimerInterval(), screen.Clock1.TimerInterval()));
	}

	@Test
	public void gravityMovesKus10RightAnd10DownEvery100Milliseconds() {
		advance(100);
		// From the start at (7, 144), one gravity tick gives (17, 154).
		assertAt(17, 154, screen.Kus);
		advance(100);
		assertAt(27, 164, screen.Kus);
	}

	@Test
	public void aTapMovesKus10RightAnd20UpWhereverItIs() {
		// No time passes, so gravity does not fire: only the Touched handler moves Kus, from (7,
		// 144) to (17, 124).
		tap(300, 10);
		assertAt(17, 124, screen.Kus);
	}

	@Test
	public void kusLeavingTheCanvasOnAnySideIsPutBackAt20And150() {
		screen.Kus.MoveTo(0, 5);
		// Kus at (0, 5) is inside the canvas; the tap moves it to (10, -15), past the north edge,
		// so EdgeReached puts it back.
		tap(1, 1);
		assertAt(20, 150, screen.Kus);
		// Kus is 50 wide, so x = width - 55 still fits; one tick gives x = width - 45 and a right
		// side at width + 5, which is the east edge.
		screen.Kus.MoveTo(screen.Canvas1.getWidth() - 55, 200);
		advance(100);
		assertAt(20, 150, screen.Kus);
		// Fifteen ticks from (20, 150) give (170, 300), whose bottom at 350 is still inside; the
		// next tick reaches 360 and crosses the south edge.
		advance(1500);
		assertAt(170, 300, screen.Kus);
		advance(100);
		assertAt(20, 150, screen.Kus);
	}

	@Test
	public void kaktusHareketSetsTheHeightsAndShufflesTheCactiAlongX() {
		advance(100);
		ImageSprite[] cacti = {screen.K1, screen.K2, screen.K3, screen.K4};
		int[] heights = {130, 130, 70, 150};
		double[][] ranges = {{50, 150, 350}, {50, 150, 0}, {160, 200, 350}, {160, 200, 0}};
		for (int i = 0; i < 4; i++) {
			assertEquals(heights[i], cacti[i].Height());
			// Only ranges and whole-number X values are checked, not exact positions; K1 and K2
			// share one X range and K3 and K4 share the other, while Y stays at 350 or 0.
			assertTrue(cacti[i].X() >= ranges[i][0] && cacti[i].X() <= ranges[i][1] && cacti[i].X() % 1 == 0);
			assertEquals(ranges[i][2], cacti[i].Y(), 0);
		}
	}

	@Test
	public void kaktusTersHareketPutsEveryHeightBackTo100() {
		// After the first 100 ms tick the heights have been changed to 130 and the others. The
		// loop then runs single tasks until K1 is 100 again, with a bound of 20 so that a failing
		// case cannot loop forever.
		long start = SystemClock.uptimeMillis();
		advance(100);
		assertEquals(130, screen.K1.Height());
		// At each 200 ms both cactus clocks are due: run the looper's tasks one by one to the first.
		for (int task = 0; task < 20 && screen.K1.Height() != 100; task++) {
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		// The reset must come by the 200 ms mark, the first KaktusTersHareket tick.
		assertTrue(SystemClock.uptimeMillis() - start <= 200);
		for (ImageSprite cactus : new ImageSprite[] {screen.K1, screen.K2, screen.K3, screen.K4}) {
			assertEquals(100, cactus.Height());
		}
	}

	@Test
	public void theScoreRisesByOneEvery300Milliseconds() {
		advance(300);
		// The label starts as "000"; the first Score tick writes the sum as plain digits, "1" and
		// not "001".
		assertEquals("1", screen.ScoreLabel.getText().toString());
		advance(300);
		assertEquals("2", screen.ScoreLabel.getText().toString());
	}

	@Test
	public void collidingWithACactusShowsTheScoreResetsItAndOpensScreen1() throws Throwable {
		// The score is set to 7, and Kus is moved onto K2's corner so that the two sprites overlap
		// and CollidedWith fires.
		screen.addToGlobalVarEnvironment(Screen2.scoreVarSym, IntNum.make(7));
		screen.Kus.MoveTo(screen.K2.X(), screen.K2.Y());
		assertEquals("7", screen.ScoreLabel.getText().toString());
		// The label keeps the score at the moment of the crash, while the global has already been
		// reset to 0.
		assertEquals("0", runtime.lookupGlobalVarInCurrentFormEnvironment(Screen2.scoreVarSym, null).toString());
		Intent screen1 = shadowOf(screen).getNextStartedActivity();
		assertEquals(Screen1.class.getName(), screen1.getComponent().getClassName());
		// Screen1 forwards straight back to Screen2, so a crash restarts the game.
		Screen1 first = Robolectric.buildActivity(Screen1.class, screen1).setup().get();
		assertEquals(Screen2.class.getName(), opened(first));
	}

	@Test
	public void collidedWithFiresOncePerNewOverlap() {
		// Kus, at 50 by 50, overlaps K2 at (100, 0), 30 by 100. The second move still overlaps it,
		// so no second CollidedWith fires and no second Intent is started.
		screen.Kus.MoveTo(100, 0);
		screen.Kus.MoveTo(110, 10);
		assertEquals(Screen1.class.getName(), opened(screen));
		assertNull(opened(screen));
		// At (20, 150) Kus touches no cactus, which clears the pair from the colliding sets;
		// moving back then counts as a new overlap.
		screen.Kus.MoveTo(20, 150);
		screen.Kus.MoveTo(100, 0);
		assertEquals(Screen1.class.getName(), opened(screen));
	}

	@Test
	public void edgeReachedTellsTheDirectionOfTheEdge() {
		List<Object> directions = new ArrayList<>();
		// The delegate takes only K1's events and records each direction; add returns true, so it
		// also reports the event as handled.
		EventDispatcher.registerEventForDelegation((component, name, event, args) -> component == screen.K1 && directions.add(args[0]), "K1", "EdgeReached");
		// K1 is 30 by 100, so x = width - 20 pokes 10 past the east side, y = height - 50 pokes 50
		// past the south side, and -10 crosses north or west. The eight places go round the
		// compass in order from north.
		int right = screen.Canvas1.getWidth() - 20;
		int bottom = screen.Canvas1.getHeight() - 50;
		int[][] places = {{100, -10}, {right, -10}, {right, 100}, {right, bottom}, {100, bottom}, {-10, bottom}, {-10, 100}, {-10, -10}};
		for (int[] place : places) {
			screen.K1.MoveTo(place[0], place[1]);
		}
		assertEquals(List.of(1, 2, 3, 4, -1, -2, -3, -4), directions);
	}

	@Test
	public void eventsWithoutHandlersAreDropped() {
		// With no handler taking them, the dispatches return false; 2000 ms covers one Clock1
		// tick, and that tick must not raise an alert.
		assertFalse(EventDispatcher.dispatchEvent(screen.K1, "EdgeReached", 1));
		assertFalse(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
		advance(2000);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void theRuntimeCoercesNumbersAndText() throws Throwable {
		// Text that reads as a number is coerced: "5" + int1 gives 6, and "6.5" gives the double
		// 7.5.
		assertEquals("6", runtime.callYailPrimitive(AddOp.$Pl, LList.list2("5", Screen2.int1), Screen2.scoreAddSite, "+").toString());
		assertEquals(7.5, runtime.callYailPrimitive(AddOp.$Pl, LList.list2("6.5", Screen2.int1), Screen2.scoreAddSite, "+"));
		// A whole double is shown without ".0", so 17.0 becomes "17" while 2.5 stays "2.5".
		runtime.setAndCoerceProperty$Ex(Screen2.scoreLabelSym, Screen2.textPropSym, 17.0, Screen2.textSym);
		assertEquals("17", screen.ScoreLabel.getText().toString());
		runtime.setAndCoerceProperty$Ex(Screen2.scoreLabelSym, Screen2.textPropSym, 2.5, Screen2.textSym);
		assertEquals("2.5", screen.ScoreLabel.getText().toString());
		YailRuntimeError error = assertThrows(YailRuntimeError.class,
				() -> runtime.callYailPrimitive(AddOp.$Pl, LList.list2("abc", Screen2.int1), Screen2.scoreAddSite, "+"));
		assertEquals("Bad arguments to +", error.getErrorType());
	}

	@Test
	public void aFailingHandlerShowsAnAlertThatEndsTheScreenAndOtherEventsGoOn() {
		// The text "abc" makes the Score timer's addition fail at 300 ms. The error appears as an
		// alert and in the log, while gravity keeps running: three ticks take Kus from (7, 144) to
		// (37, 174).
		screen.addToGlobalVarEnvironment(Screen2.scoreVarSym, "abc");
		advance(300);
		ShadowAlertDialog alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Bad arguments to +", alert.getTitle().toString());
		assertTrue(alert.getMessage().toString().contains("abc"));
		assertAt(37, 174, screen.Kus);
		assertFalse(ShadowLog.getLogsForTag("ReplApplication").isEmpty());
		// Binding Kus's name to false in the form environment makes the next 100 ms tick end in a
		// "Runtime Error" alert, whose button finishes the screen.
		screen.addToFormEnvironment(Screen2.kusSym, Boolean.FALSE);
		advance(100);
		AlertDialog runtimeError = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Runtime Error", shadowOf(runtimeError).getTitle().toString());
		assertEquals("End Application", runtimeError.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		runtimeError.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// advance(0) runs the looper tasks that the click posted before isFinishing is checked.
		advance(0);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void dispatchEventDropsUnboundNamesAndIgnoresOtherComponents() {
		EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
		// Ghost has no binding in the form, so the dispatch fails, and the name is dropped from
		// the delegations.
		assertFalse(screen.dispatchEvent(screen.Clock1, "Ghost", "Timer", new Object[0]));
		screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.Clock1);
		screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$Timer"), screen.Score$Timer);
		// Binding Ghost afterwards is not enough: it must be registered again first.
		assertFalse(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
		EventDispatcher.registerEventForDelegation(screen, "Ghost", "Timer");
		// Ghost is bound to Clock1, so an event from Score under that name is refused.
		assertFalse(screen.dispatchEvent(screen.Score, "Ghost", "Timer", new Object[0]));
		assertTrue(EventDispatcher.dispatchEvent(screen.Clock1, "Timer"));
		// The Timer ran the Score$Timer handler bound under Ghost$Timer, so the score rose once.
		assertEquals("1", screen.ScoreLabel.getText().toString());
	}

	@Test
	public void sendErrorHandsTheErrorsTextOnAndNullStaysNull() {
		screen.sendError(new IllegalStateException("boom"));
		screen.sendError(null);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RetValManager");
		// The error is logged as its toString text, class name included; a null error logs a null
		// message.
		assertEquals("java.lang.IllegalStateException: boom", logs.get(0).msg);
		assertNull(logs.get(1).msg);
	}

	@Test
	public void theFormLogsOnlyWhileDebugIsOn() {
		// Logging depends on the debug flag at the time of each call, so only "On" is logged.
		screen.$Stdebug$Mnform$St = Boolean.TRUE;
		screen.addToFormEnvironment(misc.string$To$Symbol("On"), 1);
		screen.$Stdebug$Mnform$St = Boolean.FALSE;
		screen.addToFormEnvironment(misc.string$To$Symbol("Off"), 2);
		assertEquals(List.of("Adding On to env Screen2 with value 1"),
				ShadowLog.getLogsForTag("Screen2").stream().map(log -> log.msg).collect(Collectors.toList()));
	}

	@Test
	public void inTheReplEachDefinitionIsAppliedToTheRunningForm() throws Throwable {
		screen.addToGlobalVarEnvironment(Screen2.scoreVarSym, IntNum.make(5));
		screen.setTitle("before");
		ImageSprite oldKus = screen.Kus;
		// Letting 1000 ms pass first moves Kus and the score away from their start values, so the
		// reset that follows can be seen.
		advance(1000);
		Screen2 repl = new Screen2();
		runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
		try {
			// In REPL mode the new Screen2 does not become a screen of its own: each definition it
			// runs is applied to the form that is already running.
			repl.run();
		} finally {
			// The flag is reset in finally, so a failing run does not leave REPL mode on for later
			// code.
			runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
		}
		assertEquals("0", runtime.lookupGlobalVarInCurrentFormEnvironment(Screen2.scoreVarSym, null).toString());
		assertEquals("Screen2", screen.getTitle().toString());
		// The running form gets a new Kus sprite, bound under kusSym, back at (7, 144) and still
		// moved by gravity.
		assertNotSame(oldKus, screen.Kus);
		assertSame(screen.Kus, screen.lookupInFormEnvironment(Screen2.kusSym));
		assertAt(7, 144, screen.Kus);
		advance(100);
		assertAt(17, 154, screen.Kus);
		// The handler bound in the form is the new instance's, and dispatching EdgeReached to the
		// running form's Kus runs it.
		assertSame(repl.Kus$EdgeReached, screen.lookupInFormEnvironment(Screen2.kusEdgeReachedSym));
		assertTrue(EventDispatcher.dispatchEvent(screen.Kus, "EdgeReached", 1));
		assertAt(20, 150, screen.Kus);
	}

	@Test
	public void symbolAppendJoinsTheSymbolsNamesInOrder() throws Throwable {
		// Joining "Kus", "$" and "EdgeReached" must give the very symbol object that
		// kusEdgeReachedSym holds, which is what assertSame checks.
		assertSame(Screen2.kusEdgeReachedSym,
				Screen2.symbolAppend$V(new Object[] {Screen2.kusSym, misc.string$To$Symbol("$"), Screen2.edgeReachedSym}));
	}
}
