/*
 * Minimal view model that holds only the last submitted password. PasswordSubmitAction fills it
 * and posts PasswordSubmittedEvent for listeners.
 */
package com.dordavia.tradeverify;

import com.dordavia.base.EventPoster;
import com.dordavia.binding.ObservableValue;

public class PasswordSubmitViewModel extends EventPoster {
    public ObservableValue<String> submitCommand;
    public String password = "";

    public PasswordSubmitViewModel() {
        submitCommand = new ObservableValue<>(new PasswordSubmitAction(this));
    }

    /**
     * Marker event; listeners read the password from the owning view model.
     */
    public class PasswordSubmittedEvent {

    }
}
