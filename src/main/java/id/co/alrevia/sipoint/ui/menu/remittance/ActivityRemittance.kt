/*
 * Hosts a three-step remittance flow. onCreate builds the toolbar and the step indicator, then
 * puts the sender fragment into the frame. Fragments report progress through onCompleteListener,
 * which moves the step indicator to the given step with animation.
 */
package id.co.alrevia.sipoint.ui.menu.remittance

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.shuhart.stepview.StepView
import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.utils.FragmentCompleteListener

class ActivityRemittance : BaseActivity(), FragmentCompleteListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remittance)
        setupToolbar()
        setupStepView()

        loadFragment(RemittanceSenderFragment())
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = resources.getString(R.string.remittance)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return false
    }

    private fun setupStepView() {
        val steps = ArrayList<String>()
        steps.add("Pengirim")
        steps.add("Penerima")
        steps.add("Info Dana")
        val stepView = findViewById<StepView>(R.id.step_view)
        stepView.setSteps(steps)
    }

    /**
     * Replaces whatever is in the frame, so only one step fragment is shown at a time. Returns
     * false and does nothing when given null.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.remittance_frame, fragment, "sender_remittance")
                .commit()
            return true
        }
        return false
    }

    /**
     * Step indices follow the order of the labels set in setupStepView, so 0 is the sender step.
     */
    override fun onCompleteListener(step: Int) {
        findViewById<StepView>(R.id.step_view).go(step, true)
    }

}
