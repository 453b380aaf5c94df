/*
 * Maps a numeric item id to onboarding content (title and description string resources, an image
 * reference, a plan source and a flag) and also maps the same ids directly to that plan source.
 * getOnboardingItem builds the full OnboardingData on the IO dispatcher. toChoosePlanSource is a
 * plain lookup that needs no coroutine. The two when tables share no code, so they must be edited
 * together. Any id not listed, including negative ones, gets the same data as id 100.
 */
package app.assist

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onboarding.OnboardingData

/**
 * Holds no state, so one instance can be shared and its methods called in any order.
 */
class OnboardingRepository {

   /**
    * Runs the lookup inside withContext(Dispatchers.IO) and returns what the when yields,
    * suspending the caller until it switches back. In every branch the fifth argument is true
    * exactly when the image is a theme attribute (R.attr) and false when it is an R.drawable; keep
    * that pairing when adding an entry.
    */
   suspend fun getOnboardingItem(itemId: Int): OnboardingData = withContext(Dispatchers.IO) {
      when (itemId) {
         // Identical to the else branch below, so dropping this case would not change the result
         // for 100.
         100 -> OnboardingData(
            R.string.onboarding_automation_title,
            R.string.onboarding_snippets_description,
            R.attr.onboarding_snippets_image,
            Avo.ChoosePlanSource.STARTUP_SNIPPET,
            true,
         )

         101 -> OnboardingData(
            R.string.onboarding_dark_agent_forwarding_title,
            R.string.onboarding_dark_agent_forwarding_description,
            R.drawable.agent_forwarding,
            Avo.ChoosePlanSource.AGENT_FORWARDING_SCREEN,
            false,
         )

         102 -> OnboardingData(
            R.string.onboarding_dark_host_chaining_title,
            R.string.onboarding_dark_host_chaining_description,
            R.attr.host_chain_onboarding_picture,
            Avo.ChoosePlanSource.HOST_CHAINING_SCREEN,
            true,
         )

         103 -> OnboardingData(
            R.string.onboarding_dark_proxies_title,
            R.string.onboarding_dark_proxies_description,
            R.drawable.proxies,
            Avo.ChoosePlanSource.PROXIES_SCREEN,
            false,
         )

         105 -> OnboardingData(
            R.string.onboarding_dark_sync_title,
            R.string.onboarding_dark_sync_description,
            R.drawable.sync,
            Avo.ChoosePlanSource.SYNCHRONIZATION_SCREEN,
            false,
         )

         107 -> OnboardingData(
            R.string.onboarding_dark_environment_variables_title,
            R.string.onboarding_dark_environment_variables_description,
            R.drawable.variables,
            Avo.ChoosePlanSource.ENVIRONMENT_VARIABLES_SCREEN,
            false,
         )

         111 -> OnboardingData(
            R.string.onboarding_dark_full_set_title,
            R.string.onboarding_dark_full_set_description,
            R.drawable.terminal_tools,
            Avo.ChoosePlanSource.TRY_PREMIUM_SCREEN,
            false,
         )

         112 -> OnboardingData(
            R.string.onboarding_dark_pattern_lock_title,
            R.string.onboarding_dark_pattern_lock_description,
            R.drawable.pattern_lock,
            Avo.ChoosePlanSource.PATTERN_LOCK_SCREEN,
            false,
         )

         118 -> OnboardingData(
            R.string.onboarding_serial_connect_title,
            R.string.onboarding_serial_connect_description,
            R.attr.onboarding_serial_connect_image,
            Avo.ChoosePlanSource.SERIAL,
            true,
         )

         124 -> OnboardingData(
            R.string.termius_premium_features_certificates_title,
            R.string.termius_premium_features_certificates_subtitle,
            R.attr.onboarding_certificates_image,
            Avo.ChoosePlanSource.CERTIFICATE,
            true,
         )

         // Shares the STARTUP_SNIPPET plan source with id 100 and the fallback, so the plan source
         // alone does not tell these apart.
         128 -> OnboardingData(
            R.string.session_logs_title,
            R.string.view_session_log_unauthorized_promo_description,
            R.attr.onboarding_session_logs_image,
            Avo.ChoosePlanSource.STARTUP_SNIPPET,
            true,
         )

         else -> OnboardingData(
            R.string.onboarding_automation_title,
            R.string.onboarding_snippets_description,
            R.attr.onboarding_snippets_image,
            Avo.ChoosePlanSource.STARTUP_SNIPPET,
            true,
         )
      }
   }

   /**
    * Must agree with the plan source in getOnboardingItem for each id; 100 and 128 reach
    * STARTUP_SNIPPET through the else branch.
    */
   fun toChoosePlanSource(itemId: Int): Avo.ChoosePlanSource = when (itemId) {
      // Each explicit case mirrors the plan source in the matching getOnboardingItem branch. For
      // example, toChoosePlanSource(118) gives SERIAL, the value getOnboardingItem(118) carries,
      // and toChoosePlanSource(999) gives STARTUP_SNIPPET, just as getOnboardingItem(999) falls
      // back to it.
      101 -> Avo.ChoosePlanSource.AGENT_FORWARDING_SCREEN
      102 -> Avo.ChoosePlanSource.HOST_CHAINING_SCREEN
      103 -> Avo.ChoosePlanSource.PROXIES_SCREEN
      105 -> Avo.ChoosePlanSource.SYNCHRONIZATION_SCREEN
      107 -> Avo.ChoosePlanSource.ENVIRONMENT_VARIABLES_SCREEN
      111 -> Avo.ChoosePlanSource.TRY_PREMIUM_SCREEN
      112 -> Avo.ChoosePlanSource.PATTERN_LOCK_SCREEN
      118 -> Avo.ChoosePlanSource.SERIAL
      124 -> Avo.ChoosePlanSource.CERTIFICATE
      else -> Avo.ChoosePlanSource.STARTUP_SNIPPET
   }
}
