package app.navigation.events

import java.util.Calendar

/** Where a trial screen's view model sends the user next. */
sealed class NavigationEvent {
    /** The trial was extended until [calendar]. */
    data class Extended(val calendar: Calendar) : NavigationEvent()

    /** The trial started and runs until [calendar]. */
    data class Started(val calendar: Calendar) : NavigationEvent()

    data object Finish : NavigationEvent()

    data object EndOfTrial : NavigationEvent()

    data object Rejected : NavigationEvent()

    data object Oops : NavigationEvent()
}
