/*
 * Drives the program end to end with JUnit 5. One JavaFX runtime is started for the whole class,
 * and before each test a new Stage is passed to the program's start method, so each test begins
 * from a freshly loaded scene. Helpers look up nodes by fx:id, fire synthetic mouse events on the
 * JavaFX thread and poll conditions there until they hold or twenty seconds pass. The tests cover
 * course labels, the navigation accordion, tooltips, hover effects, loading a video per topic,
 * play and pause, rate changes, 30-second jumps and moving on to the next topic when a video ends.
 * After each test the current media player is disposed of and the stage closed.
 */
package normetra;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Accordion;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Tooltip;
import javafx.scene.effect.ColorAdjust;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.VBox;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.Window;
import javafx.util.Duration;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

// Runs the program as it starts itself; the videos come from the stand-in in stubs/.
class NormetraTest {
    
    /**
     * Base address that each topic's expected media source starts with; the video's file name is
     * appended to it.
     */
    private static final String SITE = "http://www.course-videos.example/cs0007/video_lectures/course_intro/";
    
    /**
     * Replaced before every test and read by the lookup helpers.
     */
    private Stage stage;
    private Scene scene;

    @BeforeAll
    static void startJavaFX() {
        
        // Platform.startup may run only once per JVM, hence BeforeAll; turning off implicit exit
        // keeps the runtime alive when a test closes its only stage, so later tests can open new
        // ones.
        Platform.startup(() -> Platform.setImplicitExit(false));
        
    }
    
    @BeforeEach
    void startProgram() throws Exception {
        
        // A Stage must be created on the JavaFX thread, and start is also run there, just as the
        // platform would run it.
        stage = onFX(() -> new Stage());
        onFX(() -> { new Normetra().start(stage); return null; });
        scene = stage.getScene();
        
    }
    
    @AfterEach
    void closeProgram() throws Exception {
        
        onFX(() -> {
            // No player exists when a test chose no topic; disposing of it releases the media.
            if(player() != null){
                player().dispose();
            }
            stage.close();
            return null;
        });
        
    }
    
    @Test
    void windowShowsTheCourseAndItsControls() throws Exception {
        
        assertEquals("CS 0007 - Introduction to Programming with Java", this.<Label>view("courseNameLabel").getText());
        assertEquals("Please select one topic from the left side navigation", this.<Label>view("chapterAndTopicNamesLabel").getText());
        Accordion accordion = view("accordion");
        List<TitledPane> panes = accordion.getPanes();
        assertEquals(List.of("Course Introduction", "Chapter 01", "Chapter 02", "Chapter 03", "Chapter 04", "testing"),
                panes.stream().map(TitledPane::getText).collect(Collectors.toList()));
        // Counts the topic labels of the first five panes only, because the sixth pane holds a
        // single Label rather than a VBox.
        assertEquals(List.of(3, 8, 15, 12, 9),
                panes.subList(0, 5).stream().map(p -> ((VBox)p.getContent()).getChildren().size()).collect(Collectors.toList()));
        // with a chapter open, the last pane still lies inside the navigation
        topic(2, "Data Types");
        // Gives the accordion's expand animation time to finish before the bounds are measured.
        Thread.sleep(1000);
        assertTrue(onFX(() -> panes.get(5).getBoundsInParent().getMaxY() <= accordion.getHeight()));
        // isError is false only if the splash image loaded.
        assertFalse(this.<ImageView>view("splashScreen").getImage().isError());
        assertTrue(this.<ImageView>view("playIconImageView").isVisible());
        
        // Each row pairs an fx:id with the tooltip text it is expected to show.
        String[][] buttons = {{"playFaster", "play 10% faster"}, {"playSlower", "play 10% slower"},
                              {"skip30sec", "go forward 30 seconds"}, {"back30sec", "go back 30 seconds"}};
        for(String[] button: buttons){
            
            ImageView imageView = view(button[0]);
            assertNotNull(imageView.getImage());
            // A tooltip is its own Window, so after the move the test polls the open windows until
            // one showing this text appears.
            mouse(imageView, MouseEvent.MOUSE_MOVED);
            waitFor(() -> Window.getWindows().stream().anyMatch(w -> w instanceof Tooltip
                    && w.isShowing() && ((Tooltip)w).getText().equals(button[1])));
            // Leaving the node hides the tooltip before the next button is checked.
            mouse(imageView, MouseEvent.MOUSE_EXITED);
            
        }
        
    }
    
    @Test
    void myLabelShowsTestingDialog() throws Exception {
        
        Label myLabel = (Label)this.<Accordion>view("accordion").getPanes().get(5).getContent();
        // runLater returns at once, so the test thread can go on to search for the dialog while
        // the click handler is still running.
        Platform.runLater(() -> Event.fireEvent(myLabel, event(MouseEvent.MOUSE_CLICKED)));
        
        long end = System.currentTimeMillis() + 20000;
        JDialog dialog = null;
        // Polls every AWT window every 100 ms for up to 20 seconds until a JDialog is showing.
        while(dialog == null && System.currentTimeMillis() < end){
            for(java.awt.Window w: java.awt.Window.getWindows()){
                if(w instanceof JDialog && w.isShowing()){
                    dialog = (JDialog)w;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(dialog, "no dialog opened");
        // The message pane is the first component of the dialog's content pane.
        assertEquals("testing", ((JOptionPane)dialog.getContentPane().getComponent(0)).getMessage());
        // The dialog is disposed of on the Swing event thread, and the test waits until that is
        // done.
        SwingUtilities.invokeAndWait(dialog::dispose);
        
    }
    
    @Test
    void topicLabelIsBlueWhileTheMouseIsOverIt() throws Exception {
        
        Label topic = topic(0, "Course Website");
        mouse(topic, MouseEvent.MOUSE_ENTERED);
        assertEquals(Color.BLUE, topic.getTextFill());
        mouse(topic, MouseEvent.MOUSE_EXITED);
        assertEquals(Color.BLACK, topic.getTextFill());
        
    }
    
    @Test
    void choosingATopicLoadsItsVideo() throws Exception {
        
        MediaPlayer first = choose(0, "General Information");
        assertEquals("Current Topic: General Information", this.<Label>view("chapterAndTopicNamesLabel").getText());
        assertFalse(this.<ImageView>view("splashScreen").isVisible());
        assertEquals(SITE + "general_info.mp4", first.getMedia().getSource());
        clickVideo(MediaPlayer.Status.PLAYING);
        
        MediaPlayer second = choose(0, "Course Website");
        // Each topic gets its own MediaPlayer.
        assertNotSame(first, second);
        assertEquals(SITE + "cs0007_website.mp4", second.getMedia().getSource());
        assertEquals("Current Topic: Course Website", this.<Label>view("chapterAndTopicNamesLabel").getText());
        // The earlier player is expected to pause. Close-down disposes of only the current player,
        // so this one is disposed of here.
        waitFor(() -> first.getStatus() == MediaPlayer.Status.PAUSED);
        first.dispose();
        
    }
    
    @Test
    void clickOnTheVideoPlaysAndPauses() throws Exception {
        
        choose(1, "Computer Systems");
        ImageView playIcon = view("playIconImageView");
        clickVideo(MediaPlayer.Status.PLAYING);
        // The play icon is hidden while the video plays and shown again once it is paused.
        assertFalse(playIcon.isVisible());
        clickVideo(MediaPlayer.Status.PAUSED);
        assertTrue(playIcon.isVisible());
        
    }
    
    @Test
    void fasterAndSlowerChangeTheRateByTenPercent() throws Exception {
        
        MediaPlayer player = choose(2, "Data Types");
        ImageView faster = view("playFaster");
        mouse(faster, MouseEvent.MOUSE_CLICKED);
        mouse(faster, MouseEvent.MOUSE_CLICKED);
        mouse(view("playSlower"), MouseEvent.MOUSE_CLICKED);
        // Two steps up and one down from the default rate of 1.0 must land on 1.1 within 1e-9;
        // with steps of 0.1 the rate goes 1.0, 1.1, 1.2, 1.1.
        assertEquals(1.1, player.getRate(), 1e-9);
        
        mouse(faster, MouseEvent.MOUSE_ENTERED);
        // Hovering darkens the button through a ColorAdjust brightness of -0.5, and leaving the
        // button sets it back to 0.
        assertEquals(-0.5, ((ColorAdjust)faster.getEffect()).getBrightness());
        mouse(faster, MouseEvent.MOUSE_EXITED);
        assertEquals(0.0, ((ColorAdjust)faster.getEffect()).getBrightness());
        
    }
    
    @Test
    void jumpsOf30SecondsStayInsideTheVideo() throws Exception {
        
        MediaPlayer player = choose(3, "Switch Structures");
        clickVideo(MediaPlayer.Status.PLAYING);
        // Plays past half a second so the time is not zero, then pauses so the time stays still
        // for an exact comparison.
        waitFor(() -> player.getCurrentTime().toSeconds() > 0.5);
        clickVideo(MediaPlayer.Status.PAUSED);
        
        Duration nearTheStart = player.getCurrentTime();
        mouse(view("back30sec"), MouseEvent.MOUSE_CLICKED);
        Thread.sleep(1000);
        // Going back 30 seconds from under 30 seconds must leave the time exactly where it was.
        assertEquals(nearTheStart, player.getCurrentTime());
        jump(player, "skip30sec", 30);
        jump(player, "skip30sec", 60);
        mouse(view("back30sec"), MouseEvent.MOUSE_CLICKED);
        // From just past 60 seconds, going back must bring the time under 35.
        waitFor(() -> player.getCurrentTime().toSeconds() < 35);
        
    }
    
    @Test
    void theNextTopicOfTheChapterFollowsAtTheEnd() throws Exception {
        
        MediaPlayer first = choose(0, "General Information");
        clickVideo(MediaPlayer.Status.PLAYING);
        jump(first, "skip30sec", 30);
        jump(first, "skip30sec", 60);
        // a third jump would pass the end: nothing moves and the video plays on to its end
        mouse(view("skip30sec"), MouseEvent.MOUSE_CLICKED);
        // Calls player() inside the condition so each poll reads whichever player the media view
        // holds at that moment.
        waitFor(() -> player() != first && player().getStatus() == MediaPlayer.Status.PLAYING);
        assertEquals(SITE + "cs0007_website.mp4", onFX(() -> player().getMedia().getSource()));
        assertEquals("Current Topic: Course Website", this.<Label>view("chapterAndTopicNamesLabel").getText());
        first.dispose();
        
        MediaPlayer last = choose(0, "About Instructor");
        clickVideo(MediaPlayer.Status.PLAYING);
        jump(last, "skip30sec", 30);
        jump(last, "skip30sec", 60);
        // Once the time has passed 64.5 seconds and a further second has gone by, the test expects
        // the same player and topic label, so no topic follows this one.
        waitFor(() -> last.getCurrentTime().toSeconds() > 64.5);
        Thread.sleep(1000);
        assertSame(last, onFX(this::player));
        assertEquals("Current Topic: About Instructor", this.<Label>view("chapterAndTopicNamesLabel").getText());
        
    }
    
    private <T> T view(String id) throws Exception {
        
        // The cast is unchecked, so a wrong type surfaces as a ClassCastException where the caller
        // assigns the result; an unknown id yields null.
        return onFX(() -> (T)scene.lookup("#" + id));
        
    }
    
    // opens the chapter and returns the label of one of its topics
    private Label topic(int chapter, String name) throws Exception {
        
        return onFX(() -> {
            Accordion accordion = (Accordion)scene.lookup("#accordion");
            TitledPane pane = accordion.getPanes().get(chapter);
            // Expands the pane first so its labels are in the open section; findFirst().get()
            // throws NoSuchElementException if no label has the name.
            accordion.setExpandedPane(pane);
            return (Label)((VBox)pane.getContent()).getChildren().stream()
                    .filter(n -> ((Label)n).getText().equals(name)).findFirst().get();
        });
        
    }
    
    // clicks a topic of a chapter and waits until its video is ready
    private MediaPlayer choose(int chapter, String name) throws Exception {
        
        mouse(topic(chapter, name), MouseEvent.MOUSE_CLICKED);
        // Reads the player right after the click, on the JavaFX thread, then waits until its media
        // is READY.
        MediaPlayer player = onFX(this::player);
        waitFor(() -> player.getStatus() == MediaPlayer.Status.READY);
        return player;
        
    }
    
    private void clickVideo(MediaPlayer.Status expected) throws Exception {
        
        mouse(view("mediaView"), MouseEvent.MOUSE_CLICKED);
        // Checks the media view's current player rather than a fixed one.
        waitFor(() -> player().getStatus() == expected);
        
    }
    
    private void jump(MediaPlayer player, String button, double pastSeconds) throws Exception {
        
        mouse(view(button), MouseEvent.MOUSE_CLICKED);
        // Fails through waitFor's timeout if the time never passes pastSeconds.
        waitFor(() -> player.getCurrentTime().toSeconds() > pastSeconds);
        
    }
    
    private MediaPlayer player() {
        
        // Returns null until a topic has been chosen.
        return ((MediaView)scene.lookup("#mediaView")).getMediaPlayer();
        
    }
    
    private static MouseEvent event(EventType<MouseEvent> type) {
        
        // Primary-button event at (1, 1) with a click count of 1. The ten booleans are the shift,
        // control, alt and meta keys, the three button states, synthesized, popup trigger and
        // still-since-press. There is no pick result.
        return new MouseEvent(type, 1, 1, 1, 1, MouseButton.PRIMARY, 1,
                false, false, false, false, false, false, false, false, false, true, null);
        
    }
    
    private static void mouse(Node node, EventType<MouseEvent> type) throws Exception {
        
        // Waits for dispatch on the JavaFX thread, so every handler has run by the time mouse
        // returns.
        onFX(() -> { Event.fireEvent(node, event(type)); return null; });
        
    }
    
    private static <T> T onFX(Callable<T> call) throws Exception {
        
        FutureTask<T> task = new FutureTask<>(call);
        Platform.runLater(task);
        // Waits up to 20 seconds, throwing TimeoutException after that. Anything the callable
        // throws comes back wrapped in an ExecutionException.
        return task.get(20, TimeUnit.SECONDS);
        
    }
    
    // waits up to 20 seconds for the condition, checked on the JavaFX thread
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        
        long end = System.currentTimeMillis() + 20000;
        // Each check is a full round trip through onFX, and the test fails with "timed out" once
        // the deadline has passed.
        while(!onFX(condition)){
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(100);
        }
        
    }
    
}
