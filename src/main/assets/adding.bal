EditText addedid
Label mojod
EditText namkala
EditText countadded
Button plus +
Button mines -
EditText gheymat
EditText newdaste
Spinner daste
EditText newmoshtari
Spinner moshtari
EditText alert
Button okadd OK
Button cancel Exit
