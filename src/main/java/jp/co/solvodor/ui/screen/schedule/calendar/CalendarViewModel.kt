/*
 * Loads schedule day strings from ScheduleApi in the view model scope and publishes them through
 * sortedSchedules.
 */
package jp.co.solvodor.ui.screen.schedule.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.api.ScheduleApi
import logging.Logger2 as Logger
import javax.inject.Inject
import jp.co.solvodor.ui.base.BaseViewModel
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarViewModel @Inject constructor(
    private val scheduleRepository: ScheduleApi,
) : BaseViewModel() {

    val sortedSchedules = MutableLiveData<List<String>>()

    fun getSchedules() {
        viewModelScope.launch {
            try {
                // A null schedule publishes an empty list. Any thrown error is logged and leaves
                // the previous value unchanged.
                sortedSchedules.value = scheduleRepository.getSchedules().schedule.orEmpty().toList()
            } catch (throwable: Throwable) { Logger.logError(throwable) }
        }
    }
}
