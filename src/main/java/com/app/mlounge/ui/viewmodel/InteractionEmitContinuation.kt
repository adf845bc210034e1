package com.app.mlounge.ui.viewmodel
