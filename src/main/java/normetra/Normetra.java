/*
 * Starts a JavaFX application whose window shows a scene built from the FXMLDocument.fxml resource
 * found beside this class; main hands control to launch, which calls start.
 */
package normetra;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class Normetra extends Application {
    
    @Override
    public void start(Stage stage) throws Exception {
        
        Parent root = FXMLLoader.load(getClass().getResource("FXMLDocument.fxml"));
        
        Scene scene = new Scene(root);
        
        stage.setScene(scene);
        stage.show();
        
    }

    public static void main(String[] args) {
        
        launch(args);
        
    }
    
}
