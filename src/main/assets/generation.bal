EditText edittext1
Spinner spinner1
ImageView imageview1 #FFB0BEC5
Button button1 Draw
Button button2 Save
Button back <
