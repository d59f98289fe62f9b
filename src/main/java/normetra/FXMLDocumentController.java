/*
 * Drives a JavaFX video-lecture viewer: initialize builds a hard-coded Course of chapters and
 * topics, fills the injected labels and image views, and turns each chapter into a TitledPane of
 * clickable topic labels in the accordion. Clicking a topic records currentChapter and
 * currentTopic and replaces mediaPlayer with a new player for that topic's video, which starts
 * only when the play/pause area is clicked. The FXML-bound handlers then change speed, seek by
 * thirty seconds or toggle playback on whichever player is current. When a video finishes, its
 * end-of-media callback finds the following topic in currentChapter and plays it, until the
 * chapter's last topic ends.
 */
package normetra;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Accordion;
import javafx.scene.control.Label;
import javafx.scene.control.TitledPane;
import javafx.scene.control.Tooltip;
import javafx.scene.effect.ColorAdjust;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;
import javafx.scene.media.MediaView;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.util.Duration;

import javax.swing.JOptionPane;

public class FXMLDocumentController implements Initializable {
    
    @FXML
    private Accordion accordion;
    
    @FXML
    private TitledPane titledPane01;
    
    @FXML
    private BorderPane borderPane;
    
    @FXML
    private VBox mediaPlayerVBox;
    
    @FXML
    private StackPane mediaStackPane;
    
    @FXML
    private MediaView mediaView;
    
    @FXML
    private ImageView playIconImageView;
    
    @FXML
    private ImageView splashScreen;
    
    @FXML
    private ImageView playFaster;
    
    @FXML
    private ImageView playSlower;
    
    @FXML
    private ImageView skip30sec;
    
    @FXML
    private ImageView back30sec;
    
    @FXML
    private Label courseNameLabel;
    
    @FXML
    private Label chapterAndTopicNamesLabel;
    
    /**
     * Null until the first topic label is clicked, because initialize passes null to
     * setVideoLecture; each later topic change, including automatic advance, assigns a new player
     * here, so the handlers act on the latest one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Speed factor set by the last faster or slower click; each click scales this stored value
     * rather than reading the player's rate, and it is not reset when a new player is created.
     */
    private double currentVideoSpeed = 1.0;
    /**
     * Thirty seconds in milliseconds, the unit of the Duration constructor; shared by both seek
     * handlers.
     */
    private final Duration thirtySeconds = new Duration(30000);
    
    private Course course;
    /**
     * Set together with currentTopic by a topic click and read by getNextTopicInCurrentChapter;
     * automatic advance changes only currentTopic, so playback never leaves this chapter.
     */
    private Chapter currentChapter;
    private Topic currentTopic;

    @Override
    public void initialize(URL url, ResourceBundle rb) {

        // Must come first: the name label, navigation bar and splash steps all read the course
        // field it assigns.
        createCourse();
        setCourseNameLabel();
        
        createNavigationVerticalBar();
        // A null URL creates no player, so mediaPlayer stays null and no video is shown until a
        // topic is chosen.
        setVideoLecture(null);
        setThePlayIconOnTopOfTheVideo();
        setVideoNavigationButtonsFunctionality();
        // Runs after the chapter panes are added, so its pane is appended below them in the
        // accordion.
        setAccordion();
        setSplashScreen();
                
    }    
    
    private void setSplashScreen(){
        
        // The path is a URL string, so the picture is fetched from that location; it is sized to
        // the same 1000 by 600 area the media view uses.
        Image splashScreenImage = new Image(course.splashScreenPicturePath);
        splashScreen.setImage(splashScreenImage);
        splashScreen.setFitWidth(1000);
        splashScreen.setFitHeight(600);
    
    }
    
    private void setCourseNameLabel(){
        
        courseNameLabel.setText(course.courseName);
        // Placeholder text that the topic click handler replaces with the chosen topic's name.
        chapterAndTopicNamesLabel.setText("Please select one topic from the left side navigation");
    
    }
    
    
    /**
     * Builds a player for the given URL and attaches it to the media view without starting
     * playback; a null URL leaves the current player and view untouched. Each call replaces
     * mediaPlayer, and the new player begins at the normal rate of 1.0.
     */
    private void setVideoLecture(String videoURL){
    
        
            if (videoURL != null){

                Media media = new Media(videoURL);
                // The end-of-media callback below is registered per player, so every player
                // created here carries its own link to the next topic.
                mediaPlayer = new MediaPlayer(media);
                // when a video ends, continue with the next topic of the same chapter
                mediaPlayer.setOnEndOfMedia(new Runnable(){

                    public void run(){

                        // Looked up against currentTopic before it is reassigned; a null result
                        // ends the chain and leaves the finished video where it stopped.
                        Topic nextTopic = getNextTopicInCurrentChapter();

                        if(nextTopic != null){

                            currentTopic = nextTopic;
                            // This call replaces mediaPlayer, so the seek and start below act on
                            // the next topic's new player, not on the one that just ended.
                            setVideoLecture(currentTopic.videoPath);
                            chapterAndTopicNamesLabel.setText("Current Topic: " + currentTopic.topicName);
                            // Moves the new player to its start time before playing;
                            // startVideoLesson also hides the play icon.
                            mediaPlayer.seek(mediaPlayer.getStartTime());
                            startVideoLesson();

                        }
                    
                    }
                    
                });

                // Swapping the view's player is what makes the new video visible; the fit size
                // matches the splash image.
                mediaView.setMediaPlayer(mediaPlayer);
                mediaView.setFitWidth(1000);
                mediaView.setFitHeight(600);

            

        }
        
    }
    
    // returns null when the current topic is the last one of its chapter
    private Topic getNextTopicInCurrentChapter(){
        
        // Position of currentTopic in the chapter's list, found by a linear scan; if no element
        // matches, the loop runs to the end and index equals the list size.
        int index = 0;
       
        for(Topic topic: currentChapter.listOfTopics){
            
            // Topic does not override equals, so this matches only the very same Topic object that
            // was stored when its label was clicked.
            if(topic.equals(this.currentTopic)){
                
                break;
                
            }
            
            index++;
            
        }
        
        // Example with the three introduction topics: index 0 or 1 is below 2 and yields the next
        // topic, while index 2 (the last) or 3 (no match) fails this test.
        if(index < currentChapter.listOfTopics.size() - 1){

            return currentChapter.listOfTopics.get(index + 1);

        }
        
        return null;
        
    }
    
    private void setThePlayIconOnTopOfTheVideo(){
        
        // Read from the classpath through the class loader, so the path is relative to the
        // classpath root with no leading slash; the icon overlays the video and is shown or hidden
        // by the play and pause helpers.
        Image playIcon = new Image(this.getClass().getClassLoader().getResourceAsStream("resources/playButton.png"));
        playIconImageView.setImage(playIcon);
        
        
    }
    
    private void setVideoNavigationButtonsFunctionality(){
        
        // Only icons and tooltips are set here; no click behaviour is attached in this method.
        configureVideoNavigationButton("resources/runningFaster.png", playFaster, "play 10% faster");
        configureVideoNavigationButton("resources/runningSlower.png", playSlower, "play 10% slower");
        configureVideoNavigationButton("resources/skip30sec.png", skip30sec, "go forward 30 seconds");
        configureVideoNavigationButton("resources/back30sec.png", back30sec, "go back 30 seconds");
        
    }
    
    /**
     * Loads the icon from the classpath into the given image view and attaches a hover tooltip
     * with the given text.
     */
    private void configureVideoNavigationButton(String imagePath, ImageView imageViewer, String toolTipText){
        Image buttonIcon = new Image(this.getClass().getClassLoader().getResourceAsStream(imagePath));
        imageViewer.setImage(buttonIcon);
        
        Tooltip toolTip = new Tooltip(toolTipText);
        Tooltip.install(imageViewer, toolTip);
        // Setting the font after install still takes effect, because the installed tooltip is this
        // same object.
        toolTip.setFont(new Font("Arial", 16));
               
    }
    
    @FXML
    public void faster(MouseEvent event){
        
        // Multiplies the stored speed by 1.1 and applies it: from 1.0, two clicks give 1.1 and
        // then 1.21. The assignment inside the call sets the field and the player's rate to the
        // same value.
        mediaPlayer.setRate(currentVideoSpeed = currentVideoSpeed * 1.1);
    
    }
    
    @FXML
    public void slower(MouseEvent event){
        
        // Divides by 1.1, the inverse of faster, so one faster click then one slower click takes
        // 1.1 back to 1.0 up to floating-point rounding; repeated clicks keep shrinking the rate
        // toward zero without reaching it.
        mediaPlayer.setRate(currentVideoSpeed = currentVideoSpeed / 1.1);
    
    }
    
    @FXML
    public void return30Seconds(MouseEvent event){
        
        // Seeks back only when the target stays strictly above zero: at 45 s it moves to 15 s,
        // while at 20 s or exactly 30 s nothing happens rather than jumping to the start.
        if(mediaPlayer.getCurrentTime().subtract(thirtySeconds).greaterThan(Duration.ZERO)){
            
            mediaPlayer.seek(mediaPlayer.getCurrentTime().subtract(thirtySeconds));
        
        }

    }
    
    @FXML
    public void advance30Seconds(MouseEvent event){
    
        // Seeks forward only when the target stays strictly before the total duration: in a 100 s
        // video, 60 s moves to 90 s, but 70 s or 75 s leaves the position unchanged rather than
        // jumping to the end.
        if(mediaPlayer.getCurrentTime().add(thirtySeconds).lessThan(mediaPlayer.getTotalDuration())){

            mediaPlayer.seek(mediaPlayer.getCurrentTime().add(thirtySeconds));

        }
    
    }
    
    /**
     * Paired with pauseVideoLesson so the play icon is hidden while playback has been requested
     * and shown again after a pause.
     */
    private void startVideoLesson(){
        
        mediaPlayer.play();
        playIconImageView.setVisible(false);
        
    }
    
    private void pauseVideoLesson(){
        mediaPlayer.pause();
        playIconImageView.setVisible(true);
        
    }
    
    @FXML
    void onPlayPauseClicked(MouseEvent event) {
        
        // Any status other than PLAYING, such as READY, PAUSED or STOPPED, leads to a start, so
        // one click toggles between the two states.
        if(mediaPlayer.getStatus() == MediaPlayer.Status.PLAYING){

            pauseVideoLesson();

        }
        else {

            startVideoLesson();

        }
        
    }
    
    
    @FXML
    void onMouseEnteredinVideoNavigationButtons(MouseEvent event) {
        
        ColorAdjust colorAdjust = new ColorAdjust();
        // Darkens whichever image view fired the event by lowering brightness to -0.5; the cast
        // means this handler must be attached only to ImageView nodes.
        colorAdjust.setBrightness(-0.5);
        ((ImageView)event.getSource()).setEffect(colorAdjust);
        
    }
    
    @FXML
    void onMouseExitedInVideoNavigationButtons(MouseEvent event) {
        
        ColorAdjust colorAdjust = new ColorAdjust();
        // Brightness 0.0 is the neutral setting, so replacing the effect with this one undoes the
        // darkening from the entered handler.
        colorAdjust.setBrightness(0.0);
        ((ImageView)event.getSource()).setEffect(colorAdjust);
        
    }
    
    /**
     * Builds the fixed course tree: five chapters (an introduction and Chapters 01 to 04) holding
     * 3, 8, 15, 12 and 9 topics, every one tagged LESSON. The order of the add calls sets both the
     * order of labels in the navigation bar and the order in which automatic advance plays them.
     */
    private void createCourse(){
        
        List<Topic> listOfTopics = new ArrayList<>();
        List<Chapter> listOfChapters = new ArrayList<>();
        Topic generalInfo;
        Topic courseWebSite;
        Topic aboutInstructor;
        
        
        generalInfo = new Topic("General Information",
                        EnumInterface.VideoType.LESSON,
                        "http://www.course-videos.example/cs0007/video_lectures/course_intro/general_info.mp4");
        
        courseWebSite = new Topic("Course Website",
                        EnumInterface.VideoType.LESSON,
                        "http://www.course-videos.example/cs0007/video_lectures/course_intro/cs0007_website.mp4");
        
        
        aboutInstructor = new Topic("About Instructor",
                        EnumInterface.VideoType.LESSON,
                        "http://www.course-videos.example/cs0007/video_lectures/course_intro/about_instructor.mp4");
        
        listOfTopics.add(generalInfo);
        listOfTopics.add(courseWebSite);
        listOfTopics.add(aboutInstructor);
        
        Chapter courseIntroduction = new Chapter("Course Introduction",
                                                listOfTopics);
        
        listOfChapters.add(courseIntroduction);
        
        
        
        
        
        // A fresh list is needed for each chapter because Chapter keeps the list it was given;
        // clearing and reusing the previous list would empty or change the chapter already added.
        listOfTopics = new ArrayList<>();
        
        Topic computerSystems = new Topic("Computer Systems", 
                                        EnumInterface.VideoType.LESSON, 
                                        "http://www.course-videos.example/cs0007/video_lectures/chapter_01/computer_systems.mp4");
        
        Topic programmingLanguages = new Topic("Programming Languages",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/programming_languages.mp4");
        
        Topic programEditors = new Topic("Programming Editors",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/program_editors.mp4");
        
        Topic settingUpEnvironment = new Topic("Setting up Environment",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/setting_up_environment_variables.mp4");
        
        Topic terminalWindowTheory = new Topic("Terminal Window - Theory",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/terminal_window_theory.mp4");
        
        Topic terminalWindowHandsOn = new Topic("Terminal Window - Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/terminal_window_hands_on.mp4");
        
        Topic programStepsNetBeans = new Topic("NetBeans - Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/program_steps_netbeans.mp4");
        
        Topic javaReservedKeywords = new Topic("Java Keywords",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_01/java_reserved_keywords.mp4");
        
        listOfTopics.add(computerSystems);
        listOfTopics.add(programmingLanguages);
        listOfTopics.add(programEditors);
        listOfTopics.add(settingUpEnvironment);
        listOfTopics.add(terminalWindowTheory);
        listOfTopics.add(terminalWindowHandsOn);
        listOfTopics.add(programStepsNetBeans);
        listOfTopics.add(javaReservedKeywords);
        
        Chapter chapter01 = new Chapter("Chapter 01", 
                                         listOfTopics);
        
        listOfChapters.add(chapter01);
        
        
        
        
        
        
        listOfTopics = new ArrayList<>();
        
        Topic programParts = new Topic("Program Parts",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/program_parts.mp4");
        
        Topic namingConvention = new Topic("Naming Convention",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/name_convention.mp4");
        
        Topic dataTypes = new Topic("Data Types",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/data_types.mp4");
        
        Topic javaLiterals = new Topic("Java Literals - Theory",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/java_literals.mp4");
        
        Topic literalsHandsOn = new Topic("Java Literals - Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/literals_hands_on.mp4");
        
        Topic arithmeticOperators = new Topic("Arithmetic Operators",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/arithmetic_operators_hands_on.mp4");
        
        Topic javaApi = new Topic("Java API",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/java_api.mp4");
        
        Topic stringAndScope = new Topic("String And Scope",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/String_and_Scope.mp4");
        
        Topic commentsAndStyle = new Topic("Comments and Style",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/comments_and_style.mp4");
        
        Topic hardCodedInput = new Topic("Hard-coded Input",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/hard_coded_input.mp4");
        
        Topic mainArgs = new Topic("Main Arguments",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/main_args.mp4");
        
        Topic mainArgsHandsOn = new Topic("Main Args Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/main_args_hands_on.mp4");
        
        Topic textFileInput = new Topic("Text File Input",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/text_file_input.mp4");
        
        Topic keyboardInput = new Topic("Keyboard Input",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/keyboard_input.mp4");
        
        Topic dialogBoxInput = new Topic("Dialog Box Input",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_02/dialog_box_input.mp4");
  
        listOfTopics.add(programParts);
        listOfTopics.add(namingConvention);
        listOfTopics.add(dataTypes);
        listOfTopics.add(javaLiterals);
        listOfTopics.add(literalsHandsOn);
        listOfTopics.add(arithmeticOperators);
        listOfTopics.add(javaApi);
        listOfTopics.add(stringAndScope);
        listOfTopics.add(commentsAndStyle);
        listOfTopics.add(hardCodedInput);
        listOfTopics.add(mainArgs);
        listOfTopics.add(mainArgsHandsOn);
        listOfTopics.add(textFileInput);
        listOfTopics.add(keyboardInput);
        listOfTopics.add(dialogBoxInput);
        
        Chapter chapter02 = new Chapter("Chapter 02", 
                                         listOfTopics);
        
        listOfChapters.add(chapter02);
        
        
        
        
        
        
        
        listOfTopics = new ArrayList<>();
        
        Topic ifGeneralForm = new Topic("IF General Form",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/if_general_form.mp4");
        
        Topic ifConditions = new Topic("IF Conditions",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/if_conditions.mp4");
        
        Topic ifConditionsHandsOn = new Topic("IF Cond Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/if_conditions_hands_on.mp4");
        
        Topic stringComparisons = new Topic("String Comparisons",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/string_comparisons.mp4");
        
        Topic if_else_if = new Topic("IF-ELSE-IF",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/if_else_if.mp4");
        
        Topic theTipCalculator = new Topic("IF hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/the_tip_calculator.mp4");
        
        Topic logicalOperators = new Topic("Logical Operators",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/logical_operators.mp4");
        
        Topic logicalOperatorsHandsOn = new Topic("Log Oper Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/logical_operators_hands_on.mp4");
        
        Topic switchStructures = new Topic("Switch Structures",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/switch_structures.mp4");
        
        Topic numberFormatting = new Topic("Number Formatting",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/number_formatting.mp4");
        
        Topic magicNumbersAndEnumerators = new Topic("Magic Numbers and Enum",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/magic_numbers_and_enumerators.mp4");
        
        Topic magicNumbersAndEnumeratorsHandsOn = new Topic("Magic Num and Enum Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_03/magic_numbers_and_enumerators_hands_on.mp4");
  
        listOfTopics.add(ifGeneralForm);
        listOfTopics.add(ifConditions);
        listOfTopics.add(ifConditionsHandsOn);
        listOfTopics.add(stringComparisons);
        listOfTopics.add(if_else_if);
        listOfTopics.add(theTipCalculator);
        listOfTopics.add(logicalOperators);
        listOfTopics.add(logicalOperatorsHandsOn);
        listOfTopics.add(switchStructures);
        listOfTopics.add(numberFormatting);
        listOfTopics.add(magicNumbersAndEnumerators);
        listOfTopics.add(magicNumbersAndEnumeratorsHandsOn);
        
        Chapter chapter03 = new Chapter("Chapter 03", 
                                         listOfTopics);
        
        listOfChapters.add(chapter03);
        
        
        
        
        
        
        
        
        listOfTopics = new ArrayList<>();
        
        Topic whileLoopGeneralForm = new Topic("WHILE loop General Form",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/while_loop_general_form.mp4");
        
        Topic whileLoopHandsOn = new Topic("WHILE Loop Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/while_loop_hands_on.mp4");
        
        Topic doWhileLoop = new Topic("DO-WHILE Loop",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/do_while_loop.mp4");
        
        Topic forLoopGeneralForm = new Topic("FOR Loop General Form",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/for_loop_general_form.mp4");
        
        Topic nestedForLoops = new Topic("Nested FOR Loops",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/nested_for_loops.mp4");
        
        Topic readingTextFiles = new Topic("Reading Text Files",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/reading_files.mp4");
        
        Topic readingFilesHandsOn = new Topic("Reading Files Hands-on",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/reading_file_hands_on.mp4");
        
        Topic writingTextFile = new Topic("Writing Text Files",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/writing_text_file.mp4");
        
        Topic introductionToExceptions = new Topic("Introduction to Exceptions",
                                        EnumInterface.VideoType.LESSON,
                "http://www.course-videos.example/cs0007/video_lectures/chapter_04/introduction_to_exceptions.mp4");
  
        listOfTopics.add(whileLoopGeneralForm);
        listOfTopics.add(whileLoopHandsOn);
        listOfTopics.add(doWhileLoop);
        listOfTopics.add(forLoopGeneralForm);
        listOfTopics.add(nestedForLoops);
        listOfTopics.add(readingTextFiles);
        listOfTopics.add(readingFilesHandsOn);
        listOfTopics.add(writingTextFile);
        listOfTopics.add(introductionToExceptions);
        
        Chapter chapter04 = new Chapter("Chapter 04", 
                                         listOfTopics);
        
        listOfChapters.add(chapter04);
        
        
        

        // The course field is assigned only at the end, once all chapters are complete; the
        // picture location is a URL string that setSplashScreen passes to Image.
        course = new Course("CS 0007 - Introduction to Programming with Java",
                            listOfChapters,
                            "http://www.course-videos.example/cs0007/images/cs0007_splash_picture.png");
            
        
    }
    
    /**
     * Creates one accordion pane per chapter, in list order, each holding one clickable label per
     * topic; every click handler captures its own chapter and topic, which is how a click later
     * knows what to play.
     */
    private void createNavigationVerticalBar(){
    
        for(Chapter chapter: course.listOfChapters){

            // Vertical box with 5 pixels of spacing between topic labels.
            VBox vbox = new VBox(5);

            for(Topic topic: chapter.listOfTopics){

                Label newLabel = new Label(topic.topicName);
                // The enhanced for loop gives a new chapter and topic variable on every pass, so
                // each anonymous handler keeps the pair it was created with.
                newLabel.setOnMouseClicked(new EventHandler<MouseEvent>(){

                    @Override
                    public void handle(MouseEvent e){

                        // The splash image covers the video area, so it is hidden on the first
                        // topic choice and stays hidden afterwards.
                        splashScreen.setVisible(false);
                        // Pausing the outgoing player stops its sound before the view is switched
                        // and makes the play icon visible, since the new video is loaded but not
                        // started.
                        if(mediaPlayer != null){
                            
                            pauseVideoLesson();                        
                        
                        }
                        // Loads the new player first; chapter and topic are then recorded so this
                        // player's end-of-media callback can find the following topic.
                        setVideoLecture(topic.videoPath);
                        currentChapter = chapter;
                        currentTopic = topic;
                        chapterAndTopicNamesLabel.setText("Current Topic: " + currentTopic.topicName);
                    
                    }

                });
                // One shared handler serves both events and tells them apart by event type; it is
                // a field set at construction, so it already exists when initialize calls this
                // method.
                newLabel.setOnMouseEntered(topicLabelHoverHandler);
                newLabel.setOnMouseExited(topicLabelHoverHandler);
                vbox.getChildren().add(newLabel);

            }

            // Padding of 10 pixels above and below each chapter pane, none at the sides.
            TitledPane titledPane = new TitledPane(chapter.chapterName, vbox);
            titledPane.setStyle("-fx-padding: 10 0 10 0;");
            accordion.getPanes().add(titledPane);

        }
        
    }
    
    private void setAccordion(){
        
        Label newLabel = new Label("my label");
            newLabel.setOnMouseClicked(new EventHandler<MouseEvent>(){

                @Override
                public void handle(MouseEvent e){

                    JOptionPane.showMessageDialog(null, "testing");

                }

            });
        
        TitledPane testingTitledPane = new TitledPane("testing", newLabel);
        accordion.getPanes().add(testingTitledPane);
    
    }
        
    // highlights topic labels while the mouse is over them
    EventHandler<MouseEvent> topicLabelHoverHandler = new EventHandler<MouseEvent>() {

        @Override
        public void handle(MouseEvent event) {

            // The handler is registered only for entered and exited events, and only on topic
            // labels, so the Label cast holds; any other event type would match neither branch and
            // change nothing.
            if(event.getEventType()== MouseEvent.MOUSE_ENTERED){
                ((Label)event.getSource()).setTextFill(Color.BLUE);
            } else if(event.getEventType()== MouseEvent.MOUSE_EXITED){
                ((Label)event.getSource()).setTextFill(Color.BLACK);
            }
        }
    };
    
}
